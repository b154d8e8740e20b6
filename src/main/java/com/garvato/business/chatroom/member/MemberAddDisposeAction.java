/*
 * Rx Action that sets the handler's pageMembersEmitter to null, the field MemberRemoveSubscriber
 * fills before sending its paged request.
 */
package com.garvato.business.chatroom.member;

import io.reactivex.functions.Action;

class MemberAddDisposeAction implements Action {

        final MemberListHandler handler;

        MemberAddDisposeAction(MemberListHandler memberListHandler) {
            this.handler = memberListHandler;
        }

        @Override
        public void run() throws Exception {
            handler.pageMembersEmitter = null;
        }
    }
