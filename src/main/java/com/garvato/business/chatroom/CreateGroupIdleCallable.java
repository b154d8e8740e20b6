/*
 * Returns true when no create emitter is stored or the stored one is disposed; CreateGroupFunction
 * fails on false.
 */
package com.garvato.business.chatroom;

import java.util.concurrent.Callable;

class CreateGroupIdleCallable implements Callable<Boolean> {

    final CreateGroupHandler createGroupHandler;

    CreateGroupIdleCallable(CreateGroupHandler createGroupHandler) {
        this.createGroupHandler = createGroupHandler;
    }

    @Override
    public Boolean call() throws Exception {
        // 同时只能一个创建在处理
        return createGroupHandler.pendingEmitter == null || createGroupHandler.pendingEmitter.isDisposed();
    }
}
