/*
 * Receives the top-tags HTTP reply and posts it on the default RxBus as a ResultEvent stamped with
 * the request time, so the Maybe waiting in TopTagsConfigHandler can pick out its own answer. A
 * successful result travels as data; a null or unsuccessful result, or a transport error, travels
 * as an error.
 */
package com.garvato.business.config;

import com.yy.mobile.RxBus;
import com.yy.mobile.http2.callback.JsonCallback;
import com.yy.mobile.util.log.MLog;
import com.garvato.business.gamevoice.api.TopTagsApiResult;

class TopTagsCallback extends JsonCallback<TopTagsApiResult> {

    final TopTagsConfigHandler.TopTagHandlerImpl owner;

    /**
     * Copied into every event this callback posts; TopTagsEventFilter compares it with the time of
     * the query that created the callback.
     */
    final long requestTime;

    TopTagsCallback(TopTagsConfigHandler.TopTagHandlerImpl topTagHandlerImpl, long requestTime) {
        this.owner = topTagHandlerImpl;
        this.requestTime = requestTime;
    }

    @Override
    public void onResponse(TopTagsApiResult response) {
        // The null test comes first, so a null body takes the else branch instead of throwing.
        if (response != null && response.isSuccess()) {
            RxBus.getDefault().post(new TopTagsConfigHandler.ResultEvent<>(response, requestTime));
        } else {
            MLog.error("HotActivityApi", "onResponse %s", response);
            // A null body and a body reporting failure both become the same RuntimeException, so
            // subscribers cannot tell them apart.
            RxBus.getDefault().post(new TopTagsConfigHandler.ResultEvent<>(new RuntimeException("服务器数据异常"), requestTime));
        }
    }

    @Override
    public void onError(okhttp3.Call call, Exception error) {
        MLog.error("getBannerData:", error);
        RxBus.getDefault().post(new TopTagsConfigHandler.ResultEvent<>(error, requestTime));
    }
}
