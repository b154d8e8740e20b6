/*
 * Receives the outcome of the accompaniment HTTP request and hands it, together with the Maybe
 * emitter of the subscription that started it, to the HTTP handler reached through the subscriber.
 * Parsed results go to dispatchResult and failures go to dispatchError.
 */
package com.garvato.business.config;

import com.yy.mobile.http2.callback.JsonCallback;
import com.yy.mobile.util.log.MLog;
import com.garvato.business.gamevoice.api.IntegerApiResult;

class AccompanimentCallback extends JsonCallback<IntegerApiResult> {

    final AccompanimentSubscriber parent;

    final io.reactivex.MaybeEmitter emitter;

    AccompanimentCallback(AccompanimentSubscriber subscriber, io.reactivex.MaybeEmitter emitter) {
        this.parent = subscriber;
        this.emitter = emitter;
    }

    @Override
    public void onResponse(IntegerApiResult response) {
        parent.owner.dispatchResult(emitter, response);
    }

    @Override
    public void onError(okhttp3.Call call, Exception error) {
        MLog.error("queryAccompaniment", "error:%s", error, new Object[0]);
        parent.owner.dispatchError(emitter, error);
    }
}
