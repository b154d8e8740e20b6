/*
 * Runs once per subscription to HttpCallHandler.getEmojis. It builds the queryEmojis.action URL on
 * the mgvoice base and sends a GET with no parameters. It hands the emitter to
 * QueryEmojisCallback, which completes it.
 */
package com.garvato.business.call.callserver;

import com.yy.mobile.http2.HttpManager;
import com.garvato.business.call.bean.EmojiInfo;
import com.garvato.business.gamevoice.endpoint.ApiUrls;

import java.util.List;

import io.reactivex.MaybeEmitter;
import io.reactivex.MaybeOnSubscribe;

class QueryEmojisSubscriber implements MaybeOnSubscribe<List<EmojiInfo>> {

    final CallServerApi.HttpCallHandler owner;

    QueryEmojisSubscriber(CallServerApi.HttpCallHandler owner) {
        this.owner = owner;
    }

    @Override
    public void subscribe(MaybeEmitter<List<EmojiInfo>> emitter) throws Exception {

        String url = ApiUrls.getMgvoiceBaseUrl().concat("queryEmojis.action");
        HttpManager.getInstance().get().url(url).build().execute(new QueryEmojisCallback(this, emitter));

    }
}
