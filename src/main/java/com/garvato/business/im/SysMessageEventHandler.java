package com.garvato.business.im;

import com.garvato.business.im.event.MessageBatchEventArgs;

import io.reactivex.functions.Consumer;

/**
 * Forwards each batch of message events to ImMyMessageCoreImpl's handler.
 */
class SysMessageEventHandler implements Consumer<MessageBatchEventArgs> {
    final ImMyMessageCoreImpl this$0;

    SysMessageEventHandler(ImMyMessageCoreImpl this$0) {
        this.this$0 = this$0;
    }

    @Override
    public void accept(MessageBatchEventArgs event) throws Exception {
        this.this$0.handleImMsgNotify(event);
    }
}
