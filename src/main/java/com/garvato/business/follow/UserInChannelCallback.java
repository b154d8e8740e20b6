/*
 * Receives the JSON result of the user-in-channel HTTP request and passes it to the owning
 * subscriber's handler with the Maybe's emitter. An error is logged and then passed on the same
 * way.
 */
package com.garvato.business.follow;

import com.yy.mobile.http2.callback.JsonCallback;
import com.yy.mobile.util.log.MLog;

class UserInChannelCallback extends JsonCallback<UserInChannelApiResult> {
    final UserInChannelSubscriber owner;
    final io.reactivex.MaybeEmitter emitter;

    UserInChannelCallback(UserInChannelSubscriber owner, io.reactivex.MaybeEmitter emitter) {
        this.owner = owner;
        this.emitter = emitter;
    }

    @Override
    public void onResponse(UserInChannelApiResult result) {
        // The emitter is only handed on, so the handler's dispatch methods decide what the Maybe
        // receives.
        owner.handler.dispatchResult(emitter, result);
    }

    @Override
    public void onError(okhttp3.Call call, Exception e) {
        MLog.error("queryUserInChannelInfo", "error:%s", e);
        owner.handler.dispatchError(emitter, e);
    }
}
