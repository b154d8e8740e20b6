/*
 * Receives the JSON result of the top-N HTTP request and hands it to the owning subscriber's
 * handler together with the Maybe's emitter. An error goes the same way after it is logged. This
 * class never signals the emitter itself.
 */
package com.garvato.business.follow;

import com.yy.mobile.http2.callback.JsonCallback;
import com.yy.mobile.util.log.MLog;

class TopNUserCallback extends JsonCallback<UserInChannelApiResult> {
    final TopNUserSubscriber owner;
    final io.reactivex.MaybeEmitter emitter;

    TopNUserCallback(TopNUserSubscriber owner, io.reactivex.MaybeEmitter emitter) {
        this.owner = owner;
        this.emitter = emitter;
    }

    @Override
    public void onResponse(UserInChannelApiResult result) {
        owner.handler.dispatchResult(emitter, result);
    }

    @Override
    public void onError(okhttp3.Call call, Exception e) {
        MLog.error("queryTopNCulUserInfo", "error:%s", e);
        owner.handler.dispatchError(emitter, e);
    }
}
