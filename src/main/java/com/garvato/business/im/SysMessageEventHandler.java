/*
 * Consumer for batches of incoming message events. Each MessageBatchEventArgs is passed unchanged
 * to the message core's handleImMsgNotify.
 */
package com.garvato.business.im;

import com.garvato.business.im.event.MessageBatchEventArgs;

import io.reactivex.functions.Consumer;

class SysMessageEventHandler implements Consumer<MessageBatchEventArgs> {
    final ImMyMessageCoreImpl myMessageCore;

    SysMessageEventHandler(ImMyMessageCoreImpl myMessageCore) {
        this.myMessageCore = myMessageCore;
    }

    @Override
    public void accept(MessageBatchEventArgs event) throws Exception {
        this.myMessageCore.handleImMsgNotify(event);
    }
}
