/*
 * Connects the JSON HTTP callback to an RxJava MaybeEmitter. A parsed StringApiResult or a failure
 * is handed to the owning HttpSearchHandler, and its dispatchResult or dispatchError decides what
 * the emitter receives.
 */
package com.garvato.business.search;

import com.yy.mobile.http2.callback.JsonCallback;
import com.yy.mobile.util.log.MLog;
import com.garvato.business.gamevoice.api.StringApiResult;

import io.reactivex.MaybeEmitter;

class TopSidHttpCallback extends JsonCallback<StringApiResult> {
    final TopSidHttpSubscribe requester;
    final MaybeEmitter emitter;

    TopSidHttpCallback(TopSidHttpSubscribe requester, MaybeEmitter emitter) {
        this.requester = requester;
        this.emitter = emitter;
    }

    @Override
    public void onResponse(StringApiResult stringApiResult) {
        requester.handler.dispatchResult(emitter, stringApiResult);
    }

    @Override
    public void onError(okhttp3.Call call, Exception e) {
        // The exception is logged under the SearchRemoteApi tag and then forwarded unchanged.
        MLog.error("SearchRemoteApi", "reqTopSidBySearchKey error:%s", e, new Object[0]);
        requester.handler.dispatchError(emitter, e);
    }
}
