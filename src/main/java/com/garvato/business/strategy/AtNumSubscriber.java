/*
 * On each subscription, issues a GET to GetAtNumReq.action under the mgvoice base URL with chatId
 * and role as string parameters. It hands the emitter to AtNumCallback, which completes it.
 */
package com.garvato.business.strategy;

import com.yy.mobile.http2.HttpManager;
import com.garvato.business.gamevoice.api.AtApiResult;
import com.garvato.business.gamevoice.endpoint.ApiUrls;

import io.reactivex.MaybeEmitter;
import io.reactivex.MaybeOnSubscribe;

import java.util.HashMap;
import java.util.Map;

class AtNumSubscriber implements MaybeOnSubscribe<AtApiResult> {

    final HttpStrategyApi owner;
    final long chatId;
    final int role;

    AtNumSubscriber(HttpStrategyApi owner, long chatId, int role) {
        this.owner = owner;
        this.chatId = chatId;
        this.role = role;
    }

    @Override
    public void subscribe(MaybeEmitter<AtApiResult> emitter) throws Exception {
        // concat appends the action name directly, so the base URL must already end with its path
        // separator.
        String url = ApiUrls.getMgvoiceBaseUrl().concat("GetAtNumReq.action");
        Map<String, String> params = new HashMap<>();
        params.put("chatId", String.valueOf(chatId));
        params.put("role", String.valueOf(role));
        HttpManager.getInstance().get().url(url)
                .param(params)
                .build()
                .execute(new AtNumCallback(this, emitter));
    }
}
