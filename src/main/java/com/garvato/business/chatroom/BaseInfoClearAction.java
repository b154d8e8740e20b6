/*
 * Clears the handler's single batch emitter slot, so BatchRequestCheckCallable sees no pending
 * batch and lets the next one through.
 */
package com.garvato.business.chatroom;

import io.reactivex.functions.Action;

class BaseInfoClearAction implements Action {

    final ChatRoomBaseInfoHandler chatRoomBaseInfoHandler;

    BaseInfoClearAction(ChatRoomBaseInfoHandler chatRoomBaseInfoHandler) {
        this.chatRoomBaseInfoHandler = chatRoomBaseInfoHandler;
    }

    @Override
    public void run() throws Exception {
        chatRoomBaseInfoHandler.pendingGroupListEmitter = null;
    }
}
