/*
 * Logs errors from the chat core's flush-tick stream under that core's log tag.
 */
package com.garvato.business.channel.chat;

import com.yy.mobile.util.log.MLog;

import io.reactivex.functions.Consumer;

class ChannelChatErrorConsumer implements Consumer<Throwable> {
    final ChannelChatCoreImpl owner;

    ChannelChatErrorConsumer(ChannelChatCoreImpl ChannelChatCoreImpl) {
        this.owner = ChannelChatCoreImpl;
    }

    @Override
    public void accept(Throwable throwable) throws Exception {
        // Only the error message is logged, not the stack trace.
        MLog.error("ChannelChatCoreImpl", " throwable " + throwable.getMessage());
    }
}
