package com.garvato.business.chatroom;

import io.reactivex.MaybeEmitter;
import io.reactivex.MaybeOnSubscribe;

/**
 * Emits the cached @-all count for one room, read from the core when subscribed.
 */
class RoomCountSubscriber implements MaybeOnSubscribe<Integer> {
    final ChatRoomCoreImpl core;
    final long roomId;

    RoomCountSubscriber(ChatRoomCoreImpl core, long chatId) {
        this.core = core;
        this.roomId = chatId;
    }

    @Override
    public void subscribe(MaybeEmitter<Integer> emitter) throws Exception {
        // Reads the count at subscription time, not when this object is built.
        emitter.onSuccess(this.core.getCachedAtAllCount(this.roomId));
    }
}
