/*
 * Rx Action that nulls the handler's kickUserEmitter, the field MemberAddSubscriber sets before
 * sending its batch request.
 */
package com.garvato.business.chatroom.member;

import io.reactivex.functions.Action;

class MemberKickDisposeAction implements Action {

        final MemberListHandler handler;

        MemberKickDisposeAction(MemberListHandler handler) {
            this.handler = handler;
        }

        @Override
        public void run() throws Exception {
            handler.kickUserEmitter = null;
        }
    }
