/*
 * Maybe source for HttpStrategy.getChatId. Each subscription sends a GET to the chat-id-by-top-sid
 * URL with topSid as decimal text. LongResultCallback receives the emitter that completes with a
 * LongApiResult.
 */
package com.garvato.business.strategy;

import com.yy.mobile.http2.HttpManager;
import com.garvato.business.gamevoice.api.LongApiResult;
import com.garvato.business.gamevoice.endpoint.ApiUrls;

import io.reactivex.MaybeEmitter;
import io.reactivex.MaybeOnSubscribe;

import java.util.HashMap;
import java.util.Map;

class TopSidSubscriber implements MaybeOnSubscribe<LongApiResult> {
    final HttpStrategy owner;

    final long topSid;

    TopSidSubscriber(HttpStrategy strategy, long topSid) {
        owner = strategy;
        this.topSid = topSid;
    }

    @Override
    public void subscribe(MaybeEmitter<LongApiResult> emitter) throws Exception {
        String url = ApiUrls.getChatIdByTopSidUrl();
        Map<String, String> map = new HashMap<>();
        // A topSid of 0 is still sent, as the text "0".
        map.put("topSid", String.valueOf(topSid));
        HttpManager.getInstance().get().url(url).param(map).build().execute(new LongResultCallback(this, emitter));
    }
}
