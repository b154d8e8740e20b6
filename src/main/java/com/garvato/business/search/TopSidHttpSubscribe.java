/*
 * Runs when the top-sid Maybe is subscribed. It sends a GET for getTopSidByKeyNew.action under the
 * mgvoice base URL with key and type parameters, and hands the emitter to TopSidHttpCallback so
 * the response or error reaches it through the handler.
 */
package com.garvato.business.search;

import com.yy.mobile.http2.HttpManager;
import com.garvato.business.gamevoice.api.StringApiResult;
import com.garvato.business.gamevoice.endpoint.ApiUrls;

import io.reactivex.MaybeEmitter;
import io.reactivex.MaybeOnSubscribe;

import java.util.HashMap;
import java.util.Map;

class TopSidHttpSubscribe implements MaybeOnSubscribe<StringApiResult> {
    final SearchService.HttpSearchHandler handler;
    final String key;
    final int type;

    TopSidHttpSubscribe(SearchService.HttpSearchHandler handler, String key, int type) {
        this.handler = handler;
        this.key = key;
        this.type = type;
    }

    // 这里发起请求
    @Override
    public void subscribe(MaybeEmitter<StringApiResult> emitter) throws Exception {
        String url = ApiUrls.getMgvoiceBaseUrl() + "getTopSidByKeyNew.action";
        Map<String, String> params = new HashMap<>();
        params.put("key", key);
        // The type is sent as its decimal string, so 3 becomes "3".
        params.put("type", String.valueOf(type));
        HttpManager.getInstance().get().url(url).param(params).build().execute(new TopSidHttpCallback(this, emitter));
    }
}
