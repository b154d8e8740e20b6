/*
 * Action that deletes its string key from the owning ChatRoomCoreImpl's emitterMap each time it
 * runs.
 */
package com.garvato.business.chatroom;

import io.reactivex.functions.Action;

class RoomMemberRemoveAction implements Action {

    final ChatRoomCoreImpl owner;
    final String key;

    RoomMemberRemoveAction(ChatRoomCoreImpl owner, String key) {
        this.owner = owner;
        this.key = key;
    }

    @Override
    public void run() throws Exception {
        owner.emitterMap.remove(key);
    }
}
