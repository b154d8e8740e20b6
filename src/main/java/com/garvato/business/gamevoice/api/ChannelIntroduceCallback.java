/*
 * Handles the reply to a channel introduction request and reports it as IGameVoiceClient events
 * through GameVoiceApiImpl. The raw body is logged and parsed as JSON. Its data string is
 * forwarded with getChannelIntroduce only when result equals "0". Transport errors, empty bodies,
 * parse failures and any other result all raise getChannelIntroduceError with no arguments.
 */
package com.garvato.business.gamevoice.api;

import com.yy.mobile.http2.callback.StringCallback;
import com.yy.mobile.util.FP;
import com.yy.mobile.util.log.MLog;
import com.garvato.business.gamevoice.IGameVoiceClient;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

class ChannelIntroduceCallback  extends StringCallback {

    final GameVoiceApiImpl api;

    ChannelIntroduceCallback(GameVoiceApiImpl api) {
        this.api = api;
    }

    @Override
    public void onError(Call call, Exception e) {
        api.notifyCoreEvent(IGameVoiceClient.class, "getChannelIntroduceError");
    }

    @Override
    public void onResponse(String response){

        // Logs the whole body before any check, so empty replies are logged too.
        MLog.info(this, "[ChannelIntroduce] getIntroduce respond:%s", response);
        if (!FP.empty(response)) {
            try {
                JSONObject jsnObject = new JSONObject(response);
                String result = jsnObject.getString("result");
                // Required even when the result is a failure: a missing data key throws and goes
                // to the error event.
                String data = jsnObject.getString("data");
                if ("0".equals(result)) {
                    api.notifyCoreEvent(IGameVoiceClient.class, "getChannelIntroduce", data);
                } else {
                    api.notifyCoreEvent(IGameVoiceClient.class, "getChannelIntroduceError");
                }
            } catch (JSONException e) {
                // The log tag is ChannelApiCoreImpl, not this class's name.
                MLog.error("ChannelApiCoreImpl", "getChannelIntroduce ex: %s", e);
                api.notifyCoreEvent(IGameVoiceClient.class, "getChannelIntroduceError");
            }
        } else {
            api.notifyCoreEvent(IGameVoiceClient.class, "getChannelIntroduceError");
        }
    }
}
