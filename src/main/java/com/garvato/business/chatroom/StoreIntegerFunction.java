package com.garvato.business.chatroom;

import io.reactivex.functions.Function;

/**
 * Caches a fetched @-all count under the chat id and passes it on unchanged.
 */
class StoreIntegerFunction implements Function {
    final ChatRoomCoreImpl core;
    final long chatId;

    StoreIntegerFunction(ChatRoomCoreImpl core, long chatId) {
        this.core = core;
        this.chatId = chatId;
    }

    public Integer storeResult(Integer num) throws Exception {
        // A later count for the same chat overwrites the earlier one.
        this.core.atAllCounts.put(this.chatId, num);
        return num;
    }

    @Override
    public Object apply(Object obj) throws Exception {
        return storeResult((Integer) obj);
    }
}
