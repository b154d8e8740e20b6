/*
 * Clears the handler's pending create emitter, so CreateGroupIdleCallable reports idle again and a
 * new create can start.
 */
package com.garvato.business.chatroom;

import io.reactivex.functions.Action;

class CreateGroupClearAction implements Action {

    final CreateGroupHandler createGroupHandler;

    CreateGroupClearAction(CreateGroupHandler createGroupHandler) {
        this.createGroupHandler = createGroupHandler;
    }

    @Override
    public void run() throws Exception {
        // set null
        createGroupHandler.pendingEmitter = null;
    }
}
