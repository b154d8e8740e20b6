/*
 * HTTP callback for the chat-channel lookup that hands both the success and the failure outcome to
 * the HttpStrategy reached through its ChatChannelSubscriber. With each outcome it passes the
 * emitter of the subscription that sent the request.
 */
package com.garvato.business.strategy;

import com.yy.mobile.http2.callback.JsonCallback;
import com.garvato.business.gamevoice.api.MobileChannelApiResult;

import io.reactivex.MaybeEmitter;

import okhttp3.Call;

class ChannelResultCallback extends JsonCallback<MobileChannelApiResult> {
    final MaybeEmitter emitter;

    final ChatChannelSubscriber owner;

    ChannelResultCallback(ChatChannelSubscriber subscriber, MaybeEmitter emitter) {
        super();
        owner = subscriber;
        this.emitter = emitter;
    }

    @Override
    public void onError(Call call, Exception exception) {
        // owner.owner is the HttpStrategy that created the subscriber.
        owner.owner.dispatchError(emitter, exception);
    }

    @Override
    public void onResponse(MobileChannelApiResult result) {
        owner.owner.dispatchResult(emitter, result);
    }
}
