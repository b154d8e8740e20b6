/*
 * Completes the MaybeEmitter from ActiveChatRoomSubscriber with the outcome of the chat-binding
 * HTTP call: a parsed StringApiResult becomes success, and a null result or a request failure
 * becomes an error.
 */
package com.garvato.business.strategy;

import com.yy.mobile.http2.callback.JsonCallback;
import com.yy.mobile.util.log.MLog;
import com.garvato.business.gamevoice.api.StringApiResult;

import io.reactivex.MaybeEmitter;

import okhttp3.Call;

class StringResultCallback extends JsonCallback<StringApiResult> {

    final ActiveChatRoomSubscriber owner;
    final MaybeEmitter callback;

    StringResultCallback(ActiveChatRoomSubscriber owner, MaybeEmitter callback) {
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public void onResponse(StringApiResult result) {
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
        // The failure is logged before the disposal check, so it is recorded even when nobody is
        // subscribed any more.
        MLog.error("activeChatRoom", "error:%s", e);
        if (callback.isDisposed()) {
            return;
        }
        callback.onError(e);
    }
}
