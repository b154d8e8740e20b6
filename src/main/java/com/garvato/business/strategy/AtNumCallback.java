/*
 * Bridges the HTTP JSON callback for the at-count request onto the MaybeEmitter supplied by
 * AtNumSubscriber. A parsed result becomes onSuccess, and a null result or a transport failure
 * becomes onError.
 */
package com.garvato.business.strategy;

import com.yy.mobile.http2.callback.JsonCallback;
import com.yy.mobile.util.log.MLog;
import com.garvato.business.gamevoice.api.AtApiResult;

import io.reactivex.MaybeEmitter;

import okhttp3.Call;

class AtNumCallback extends JsonCallback<AtApiResult> {

    final AtNumSubscriber owner;
    final MaybeEmitter callback;

    AtNumCallback(AtNumSubscriber owner, MaybeEmitter callback) {
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public void onResponse(AtApiResult result) {
        // A disposed emitter means the subscriber has gone, so the result is dropped instead of
        // being delivered.
        if (callback.isDisposed()) {
            return;
        }

        if (result != null) {
            callback.onSuccess(result);
        } else {
            callback.onError(new RuntimeException("数据异常.."));
        }
    }

    @Override
    public void onError(Call call, Exception e) {
        MLog.error("getAtNum", "error:%s", e);
        if (callback.isDisposed()) {
            return;
        }
        callback.onError(e);
    }
}
