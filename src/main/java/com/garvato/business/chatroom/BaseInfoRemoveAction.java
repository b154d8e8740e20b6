/*
 * Removes the base-info emitter stored for one group id from pendingRoomEmitters, so the cancel
 * check no longer sees a request pending for that group.
 */
package com.garvato.business.chatroom;

import io.reactivex.functions.Action;

class BaseInfoRemoveAction implements Action {

    final ChatRoomBaseInfoHandler chatRoomBaseInfoHandler;

    final long groupId;

    BaseInfoRemoveAction(ChatRoomBaseInfoHandler chatRoomBaseInfoHandler, long groupId) {
        this.chatRoomBaseInfoHandler = chatRoomBaseInfoHandler;
        this.groupId = groupId;
    }

    @Override
    public void run() throws Exception {
        // key remove
        chatRoomBaseInfoHandler.pendingRoomEmitters.remove(groupId);
    }
}
