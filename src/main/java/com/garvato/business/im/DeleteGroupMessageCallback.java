package com.garvato.business.im;

/**
 * Holder of the message core for the listeners that fill in group system messages
 * (AddGroupInfoHandler, AddReceiveGroupInfoHandler).
 */
class DeleteGroupMessageCallback {
    final ImMyMessageCoreImpl myMessageCore;

    DeleteGroupMessageCallback(ImMyMessageCoreImpl myMessageCore) {
        this.myMessageCore = myMessageCore;
    }
}
