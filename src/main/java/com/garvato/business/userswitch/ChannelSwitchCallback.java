/*
 * Parses the personalReInfo.action HTTP reply into a ChannelSwitchInfo and completes the Maybe
 * built by HttpUserSwitchHandler.getChannelSwitch. Unlike the save callbacks, failures reach the
 * subscriber as errors. This covers transport errors, non-"0" result codes routed through the
 * owner's handleError, and parse exceptions.
 */
package com.garvato.business.userswitch;

import com.yy.mobile.http2.callback.StringCallback;
import com.yy.mobile.util.json.JsonParser;
import com.yy.mobile.util.log.MLog;

import org.json.JSONObject;

import io.reactivex.MaybeEmitter;
import okhttp3.Call;

class ChannelSwitchCallback extends StringCallback {

    final MaybeEmitter<ChannelSwitchInfo> emitter;
    final UserSwitchRepository.HttpUserSwitchHandler owner;

    ChannelSwitchCallback(UserSwitchRepository.HttpUserSwitchHandler owner, MaybeEmitter<ChannelSwitchInfo> emitter) {
        this.owner = owner;
        this.emitter = emitter;
    }

    @Override
    public void onError(Call call, Exception e) {
        // Skips signalling once the subscriber has disposed, because the reply may arrive after
        // cancellation.
        if (emitter.isDisposed()) {
            return;
        }
        emitter.onError(e);
    }

    @Override
    public void onResponse(String response) {
        MLog.info("RemoteUserSwitchApi", "queryChannelSwitch response: %s", response);
        try {
            JSONObject json = new JSONObject(response);
            String result = json.getString("result");
            if ("0".equals(result)) {
                ChannelSwitchInfo info =
                        JsonParser.parseJsonObject(json.getString("data"), ChannelSwitchInfo.class);
                if (emitter.isDisposed()) {
                    return;
                }
                emitter.onSuccess(info);
            } else {
                Exception e = new Exception("queryChannelSwitch failed code: " + result);
                // Routed through handleError so the failure is logged before the emitter is
                // errored; for example, result "3" yields "queryChannelSwitch failed code: 3".
                owner.handleError(emitter, e);
            }
        } catch (Exception e) {
            MLog.error("RemoteUserSwitchApi", "queryChannelSwitch ex: %s", e);
            if (emitter.isDisposed()) {
                return;
            }
            emitter.onError(e);
        }
    }
}
