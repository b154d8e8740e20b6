/*
 * Checks the raw reply of a channel introduction update and fires either updateChannelIntroduce or
 * updateChannelIntroduceError through the api's notifyCoreEvent, with no arguments in either case.
 */
package com.garvato.business.gamevoice.api;

import com.yy.mobile.http2.callback.StringCallback;
import com.yy.mobile.util.FP;
import com.yy.mobile.util.log.MLog;
import com.garvato.business.gamevoice.IGameVoiceClient;

import org.json.JSONException;
import org.json.JSONObject;

class UpdateIntroduceCallback extends StringCallback {
    final GameVoiceApiImpl api;

    UpdateIntroduceCallback(GameVoiceApiImpl gameVoiceApiImpl) {
        this.api = gameVoiceApiImpl;
    }

    @Override
    public void onError(okhttp3.Call call, Exception exception) {
        this.api.notifyCoreEvent(IGameVoiceClient.class, "updateChannelIntroduceError");
    }

    @Override
    public void onResponse(String jsonData) {
        MLog.info(this, "[ChannelIntroduce] updateIntroduce respond:%s", jsonData);
        // FP.empty is checked first, so an empty reply goes straight to the error event without
        // being parsed.
        if (FP.empty(jsonData)) {
            this.api.notifyCoreEvent(IGameVoiceClient.class, "updateChannelIntroduceError");
            return;
        }
        try {
            // Success requires a result field equal to the string "0". A missing field, malformed
            // JSON or any other value ends in the error event.
            if ("0".equals(new JSONObject(jsonData).getString("result"))) {
                this.api.notifyCoreEvent(IGameVoiceClient.class, "updateChannelIntroduce");
            } else {
                this.api.notifyCoreEvent(IGameVoiceClient.class, "updateChannelIntroduceError");
            }
        } catch (JSONException e) {
            // The parse exception is logged before the error event, since listeners receive no
            // detail about why the update failed.
            MLog.error("ChannelApiCoreImpl", "updateChannelIntroduce ex: %s", e, new Object[0]);
            this.api.notifyCoreEvent(IGameVoiceClient.class, "updateChannelIntroduceError");
        }
    }
}
