/*
 * Error consumer that only logs the throwable under the ChannelChatCoreImpl tag. It does not
 * rethrow the throwable or touch the owner.
 */
package com.garvato.business.channel.chat;

import com.yy.mobile.util.log.MLog;

import io.reactivex.functions.Consumer;

class ReceiverErrorConsumer implements Consumer<Throwable> {
    final ChannelChatCoreImpl owner;

    ReceiverErrorConsumer(ChannelChatCoreImpl channelChatCoreImpl) {
        this.owner = channelChatCoreImpl;
    }

    @Override
    public void accept(Throwable throwable) throws Exception {
        MLog.error("ChannelChatCoreImpl", "registerChannelMsgReceiver[] error ", throwable);
    }
}
