/*
 * Guard that runs before a batch request: returns 0 when the batch slot is empty or its emitter is
 * disposed, and throws while a batch is in flight.
 */
package com.garvato.business.chatroom;

import java.util.concurrent.Callable;

class BatchRequestCheckCallable implements Callable<Long> {

    final ChatRoomBaseInfoHandler chatRoomBaseInfoHandler;

    BatchRequestCheckCallable(ChatRoomBaseInfoHandler chatRoomBaseInfoHandler) {
        this.chatRoomBaseInfoHandler = chatRoomBaseInfoHandler;
    }

    @Override
    public Long call() throws Exception {
        if (chatRoomBaseInfoHandler.pendingGroupListEmitter == null
                || chatRoomBaseInfoHandler.pendingGroupListEmitter.isDisposed()) {
            // BatchBaseInfoFunction does not read this value.
            return 0L;
        } else {
            // 有正在处理的请求！
            throw new RuntimeException("有正在处理的批量请求..");
        }
    }
}
