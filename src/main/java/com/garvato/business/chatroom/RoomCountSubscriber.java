package com.garvato.business.chatroom;

import io.reactivex.m;
import io.reactivex.o;

/**
 * Emits the member count for one room, read from the core when subscribed.
 */
class RoomCountSubscriber implements o<Integer> {
    final ChatRoomCoreImpl core;
    final long roomId;

    RoomCountSubscriber(ChatRoomCoreImpl core, long chatId) {
        this.core = core;
        this.roomId = chatId;
    }

    @Override
    public void subscribe(m<Integer> emitter) throws Exception {
        // Reads the count at subscription time, not when this object is built.
        emitter.onSuccess(this.core.getMemberCount(this.roomId));
    }
}
