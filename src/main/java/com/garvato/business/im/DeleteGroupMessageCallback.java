package com.garvato.business.im;

/**
 * Holder of the message core for the listeners that fill in group system messages
 * (AddGroupInfoHandler, AddReceiveGroupInfoHandler).
 */
class DeleteGroupMessageCallback {
    final ImMyMessageCoreImpl this$0;

    DeleteGroupMessageCallback(ImMyMessageCoreImpl this$0) {
        this.this$0 = this$0;
    }
}
