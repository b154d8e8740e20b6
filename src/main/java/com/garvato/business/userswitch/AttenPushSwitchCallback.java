/*
 * Receives the HTTP reply for the attention-push setting and completes the Maybe created by
 * AttenPushSwitchSubscriber. Every path, including transport errors, server codes and unparsable
 * bodies, ends in a Boolean passed to RxUtils.emitSuccess, so this callback never calls onError.
 */
package com.garvato.business.userswitch;

import com.yy.mobile.http2.callback.StringCallback;
import com.yy.mobile.util.RxUtils;
import com.yy.mobile.util.log.MLog;

import org.json.JSONObject;

import io.reactivex.MaybeEmitter;
import okhttp3.Call;

class AttenPushSwitchCallback extends StringCallback {

    final AttenPushSwitchSubscriber owner;
    final MaybeEmitter<Boolean> emitter;

    AttenPushSwitchCallback(AttenPushSwitchSubscriber owner, MaybeEmitter<Boolean> emitter) {
        this.owner = owner;
        this.emitter = emitter;
    }

    @Override
    public void onError(Call call, Exception e) {
        MLog.error("RemoteUserSwitchApi", "saveAttenPushSwitch onErrorResponse error: %s", e);
        RxUtils.emitSuccess(emitter, false);
    }

    @Override
    public void onResponse(String response) {
        MLog.info("RemoteUserSwitchApi", "saveAttenPushSwitch response:%s", response);
        try {
            JSONObject json = new JSONObject(response);
            String result = json.getString("result");
            // Only a result of exactly "0" counts as success; any other code, such as "1", yields
            // false.
            if ("0".equals(result)) {
                RxUtils.emitSuccess(emitter, true);
            } else {
                RxUtils.emitSuccess(emitter, false);
            }
        } catch (Exception e) {
            MLog.error("RemoteUserSwitchApi", "saveAttenPushSwitch ex: %s", e);
            RxUtils.emitSuccess(emitter, false);
        }
    }
}
