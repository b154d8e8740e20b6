/*
 * Flowable source hook that stores each new subscriber's emitter in the owner's primaryEmitter
 * field, replacing any earlier one. It does not emit or complete anything itself.
 */
package com.garvato.business.channel.chat;

import com.garvato.business.channel.chat.message.BaseChannelMessage;

import io.reactivex.FlowableEmitter;
import io.reactivex.FlowableOnSubscribe;

import java.util.List;

class ChatListSourceSubscriber implements FlowableOnSubscribe<List<BaseChannelMessage>> {
    final ChannelChatCoreImpl owner;

    ChatListSourceSubscriber(ChannelChatCoreImpl channelChatCoreImpl) {
        this.owner = channelChatCoreImpl;
    }

    @Override
    public void subscribe(FlowableEmitter<List<BaseChannelMessage>> emitter) throws Exception {
        owner.primaryEmitter = emitter;
    }
}
