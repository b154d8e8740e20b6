/*
 * Empties the store's single emitterGroupInfo slot, so the store no longer holds that emitter.
 */
package com.garvato.business.chatroom;

import io.reactivex.functions.Action;

class ClearGroupInfoEmitterAction implements Action {

    final ChatRoomStore chatRoomStore;

    ClearGroupInfoEmitterAction(ChatRoomStore chatRoomStore) {
        this.chatRoomStore = chatRoomStore;
    }

    @Override
    public void run() throws Exception {
        chatRoomStore.emitterGroupInfo = null;
    }
}
