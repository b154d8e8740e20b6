/*
 * Runs the top-N HTTP request when the Maybe is subscribed. It appends the action name to the base
 * URL, sends the current user id and topN as query parameters, and leaves the outcome to
 * TopNUserCallback.
 */
package com.garvato.business.follow;

import com.yy.mobile.http2.HttpManager;
import com.yy.mobile.http2.builder.HttpGetRequestBuilder;
import com.garvato.business.gamevoice.endpoint.ApiUrls;
import com.garvato.common.core.CoreManager;

import java.util.HashMap;
import java.util.Map;

class TopNUserSubscriber implements io.reactivex.MaybeOnSubscribe<UserInChannelApiResult> {
    final FollowRepository.HttpFollowHandler handler;
    final int topN;

    TopNUserSubscriber(FollowRepository.HttpFollowHandler handler, int topN) {
        this.handler = handler;
        this.topN = topN;
    }

    @Override
    public void subscribe(io.reactivex.MaybeEmitter<UserInChannelApiResult> emitter) throws Exception {
        String url = ApiUrls.getMgvoiceBaseUrl().concat("queryTopNCulUserInfo.action");

        Map<String, String> params = new HashMap<>();
        // The user id is read at subscription time, not when the Maybe is built.
        params.put("uid", String.valueOf(CoreManager.getAuthCore().getUserId()));
        // Numbers are sent as decimal text, so topN 10 is sent as "10".
        params.put("topN", String.valueOf(topN));

        HttpGetRequestBuilder request = HttpManager.getInstance()
                .get()
                .url(url);
        request.param(params)
                .build()
                .execute(new TopNUserCallback(this, emitter));
    }
}
