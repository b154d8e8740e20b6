/*
 * Bridges each 500 ms interval tick to the chat core's pending-message flush.
 */
package com.garvato.business.channel.chat;

import com.yy.mobile.util.log.MLog;

import io.reactivex.functions.Consumer;

class ChannelChatTickConsumer implements Consumer<Long> {
    final ChannelChatCoreImpl owner;

    ChannelChatTickConsumer(ChannelChatCoreImpl ChannelChatCoreImpl) {
        this.owner = ChannelChatCoreImpl;
    }

    @Override
    public void accept(Long tick) throws Exception {
        try {
            // Exceptions are caught and logged so a failed flush does not reach the interval's
            // error path.
            owner.flushPendingMessages();
        } catch (Exception e) {
            MLog.error("ChannelChatCoreImpl", " e " + e.getMessage());
        }
    }
}
