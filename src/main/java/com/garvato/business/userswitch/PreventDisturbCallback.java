/*
 * Completes the setPreventDisturb Maybe from PreventDisturbSubscriber with a Boolean derived from
 * the antiDisturbSet.action HTTP reply. Every outcome goes through RxUtils.emitSuccess, so this
 * callback never calls onError on the emitter.
 */
package com.garvato.business.userswitch;

import com.yy.mobile.http2.callback.StringCallback;
import com.yy.mobile.util.RxUtils;
import com.yy.mobile.util.log.MLog;

import org.json.JSONObject;

import io.reactivex.MaybeEmitter;
import okhttp3.Call;

class PreventDisturbCallback extends StringCallback {

    final PreventDisturbSubscriber owner;
    final MaybeEmitter<Boolean> emitter;

    PreventDisturbCallback(PreventDisturbSubscriber owner, MaybeEmitter<Boolean> emitter) {
        this.owner = owner;
        this.emitter = emitter;
    }

    @Override
    public void onError(Call call, Exception e) {
        MLog.error("RemoteUserSwitchApi", "setPreventDisturb onErrorResponse error: %s", e);
        RxUtils.emitSuccess(emitter, false);
    }

    @Override
    public void onResponse(String response) {
        MLog.info("RemoteUserSwitchApi", "setPreventDisturb response:%s", response);
        try {
            JSONObject json = new JSONObject(response);
            String result = json.getString("result");
            // Only a result of exactly "0" means saved; any other code, such as "1", gives false.
            if ("0".equals(result)) {
                RxUtils.emitSuccess(emitter, true);
            } else {
                RxUtils.emitSuccess(emitter, false);
            }
        } catch (Exception e) {
            MLog.error("RemoteUserSwitchApi", "setPreventDisturb ex: %s", e);
            RxUtils.emitSuccess(emitter, false);
        }
    }
}
