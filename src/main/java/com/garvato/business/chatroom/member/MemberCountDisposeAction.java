/*
 * Rx Action that nulls the handler's setAdminEmitter, the field MemberInviteSubscriber fills
 * before its user query is sent.
 */
package com.garvato.business.chatroom.member;

import io.reactivex.functions.Action;

class MemberCountDisposeAction implements Action {

        final MemberListHandler handler;

        MemberCountDisposeAction(MemberListHandler handler) {
            this.handler = handler;
        }

        @Override
        public void run() throws Exception {
            handler.setAdminEmitter = null;
        }
    }
