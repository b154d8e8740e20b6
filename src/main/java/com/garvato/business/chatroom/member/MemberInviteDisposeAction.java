/*
 * Rx Action that nulls the handler's revokeAdminEmitter, the field MemberKickSubscriber fills
 * before sending its request by user id.
 */
package com.garvato.business.chatroom.member;

import io.reactivex.functions.Action;

class MemberInviteDisposeAction implements Action {

        final MemberListHandler handler;

        MemberInviteDisposeAction(MemberListHandler handler) {
            this.handler = handler;
        }

        @Override
        public void run() throws Exception {
            handler.revokeAdminEmitter = null;
        }
    }
