/*
 * Action that deletes one group's entry from the handler's pendingJoins; joinChatRoom runs it at
 * the end only if the pending check passed.
 */
package com.garvato.business.chatroom;

import io.reactivex.functions.Action;

class JoinRoomRemoveAction implements Action {

    final JoinChatRoomHandler handler;
    final long roomId;

    JoinRoomRemoveAction(JoinChatRoomHandler handler, long roomId) {
        this.handler = handler;
        this.roomId = roomId;
    }

    @Override
    public void run() throws Exception {
        handler.pendingJoins.remove(roomId);
    }
}
