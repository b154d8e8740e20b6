/*
 * Rx Action that nulls the handler's memberSumEmitter, the field MemberCountSubscriber fills
 * before its group id request goes out.
 */
package com.garvato.business.chatroom.member;

import io.reactivex.functions.Action;

class MemberRemoveDisposeAction implements Action {

        final MemberListHandler handler;

        MemberRemoveDisposeAction(MemberListHandler handler) {
            this.handler = handler;
        }

        @Override
        public void run() throws Exception {
            handler.memberSumEmitter = null;
        }
    }
