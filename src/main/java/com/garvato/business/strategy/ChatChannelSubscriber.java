/*
 * Maybe source that sends a GET to the chat-channel URL with chatId as its only parameter each
 * time it is subscribed. ChannelResultCallback receives the reply. HttpStrategy.getChannelInfo
 * wraps it and maps the reply through ChannelInfoMapper.
 */
package com.garvato.business.strategy;

import com.yy.mobile.http2.HttpManager;
import com.garvato.business.gamevoice.api.MobileChannelApiResult;
import com.garvato.business.gamevoice.endpoint.ApiUrls;

import io.reactivex.MaybeEmitter;
import io.reactivex.MaybeOnSubscribe;

import java.util.HashMap;
import java.util.Map;

class ChatChannelSubscriber implements MaybeOnSubscribe<MobileChannelApiResult> {

    final long chatId;
    final HttpStrategy owner;

    ChatChannelSubscriber(HttpStrategy strategy, long chatId) {
        super();
        owner = strategy;
        this.chatId = chatId;
    }

    @Override
    public void subscribe(MaybeEmitter<MobileChannelApiResult> emitter)
            throws Exception {
        String url = ApiUrls.getChannelIdByChatUrl();
        Map<String, String> map = new HashMap<>();
        // Sent as decimal text, so chatId 12345 becomes "12345".
        map.put("chatId", String.valueOf(chatId));
        HttpManager.getInstance().get().url(url).param(map).build().execute(new ChannelResultCallback(this, emitter));
    }
}
