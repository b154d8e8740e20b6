/*
 * Starts the HTTP call that binds a chat to a top channel each time the Maybe is subscribed. The
 * GET request carries topSid, chatId and the current web token as string parameters.
 * StringResultCallback later completes the emitter with the parsed result or an error.
 */
package com.garvato.business.strategy;

import com.yy.mobile.http2.HttpManager;
import com.garvato.business.gamevoice.api.StringApiResult;
import com.garvato.business.gamevoice.endpoint.ApiUrls;
import com.garvato.common.core.CoreManager;

import io.reactivex.MaybeEmitter;
import io.reactivex.MaybeOnSubscribe;

import java.util.HashMap;
import java.util.Map;

class ActiveChatRoomSubscriber implements MaybeOnSubscribe<StringApiResult> {

    final HttpStrategyApi owner;
    final long topSid;
    final long chatId;

    ActiveChatRoomSubscriber(HttpStrategyApi owner, long topSid, long chatId) {
        this.owner = owner;
        this.topSid = topSid;
        this.chatId = chatId;
    }

    @Override
    public void subscribe(MaybeEmitter<StringApiResult> emitter) throws Exception {
        String url = ApiUrls.getSaveBindChatUrl();
        Map<String, String> params = new HashMap<>();
        params.put("topSid", String.valueOf(topSid));
        params.put("chatId", String.valueOf(chatId));
        // The token is read at subscribe time, so each subscription sends whatever token is
        // current at that moment.
        params.put("token", CoreManager.getAuthCore().getWebToken());
        HttpManager.getInstance().get().url(url)
                .param(params)
                .build()
                .execute(new StringResultCallback(this, emitter));
    }
}
