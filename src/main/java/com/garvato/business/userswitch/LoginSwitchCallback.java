/*
 * Parses the personalGInfo.action HTTP reply into a LoginSwitchInfo and completes the Maybe
 * created by LoginSwitchSubscriber. Transport errors, non-"0" result codes and parse failures all
 * end in onError. The non-"0" case goes through the handler held by the owning subscriber.
 */
package com.garvato.business.userswitch;

import com.yy.mobile.http2.callback.StringCallback;
import com.yy.mobile.util.json.JsonParser;
import com.yy.mobile.util.log.MLog;

import org.json.JSONObject;

import io.reactivex.MaybeEmitter;
import okhttp3.Call;

class LoginSwitchCallback extends StringCallback {

    final MaybeEmitter<LoginSwitchInfo> emitter;
    final LoginSwitchSubscriber owner;

    LoginSwitchCallback(LoginSwitchSubscriber owner, MaybeEmitter<LoginSwitchInfo> emitter) {
        this.owner = owner;
        this.emitter = emitter;
    }

    @Override
    public void onError(Call call, Exception e) {
        // Disposal is checked before every signal because the reply can arrive after the
        // subscriber has gone.
        if (emitter.isDisposed()) {
            return;
        }
        emitter.onError(e);
    }

    @Override
    public void onResponse(String response) {
        MLog.info("RemoteUserSwitchApi", "getUserLoginSwitch response: %s", response);
        try {
            JSONObject json = new JSONObject(response);
            String result = json.getString("result");
            if ("0".equals(result)) {
                LoginSwitchInfo info = JsonParser.parseJsonObject(json.getString("data"), LoginSwitchInfo.class);
                if (emitter.isDisposed()) {
                    return;
                }
                emitter.onSuccess(info);
            } else {
                // Reaches HttpUserSwitchHandler through owner.handler, so the error is logged
                // before the emitter is errored; for example, result "2" yields
                // "getUserLoginSwitch failed code: 2".
                owner.handler.handleError(emitter, new Exception("getUserLoginSwitch failed code: " + result));
            }
        } catch (Exception e) {
            MLog.error("RemoteUserSwitchApi", "getUserLoginSwitch ex: %s", e);
            if (emitter.isDisposed()) {
                return;
            }
            emitter.onError(e);
        }
    }
}
