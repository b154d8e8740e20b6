/*
 * Action used in createJoinObservable's doFinally: it deletes the group's entry from pendingJoins
 * once the join succeeds, fails, times out or is disposed.
 */
package com.garvato.business.chatroom;

import io.reactivex.functions.Action;

class JoinTimeoutRemoveAction implements Action {

    final JoinChatRoomHandler handler;
    final long roomId;

    JoinTimeoutRemoveAction(JoinChatRoomHandler handler, long roomId) {
        this.handler = handler;
        this.roomId = roomId;
    }

    @Override
    public void run() throws Exception {
        handler.pendingJoins.remove(roomId);
    }
}
