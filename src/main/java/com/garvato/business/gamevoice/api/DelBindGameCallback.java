/*
 * Handles the reply to a request that removes a game binding. It fires "updateDelBindGame" when
 * result is "0" and otherwise fires "updateDelBindGameFail" with the server's "data" string.
 * Transport errors and unparsable JSON are only logged, so listeners get no event in those cases.
 */
package com.garvato.business.gamevoice.api;

import com.yy.mobile.http2.callback.StringCallback;
import com.yy.mobile.util.log.MLog;
import com.garvato.business.gamevoice.IGameVoiceClient;

import org.json.JSONException;
import org.json.JSONObject;

class DelBindGameCallback extends StringCallback {
    final GameVoiceApiImpl gameVoiceCore;

    DelBindGameCallback(GameVoiceApiImpl gameVoiceCore) {
        this.gameVoiceCore = gameVoiceCore;
    }

    @Override
    public void onError(okhttp3.Call call, Exception e) {
        MLog.error("GameVoiceCoreImpl", e);
    }

    @Override
    public void onResponse(String response) {
        try {
            MLog.info(this, "saveBindGame response=" + response);
            JSONObject result = new JSONObject(response);
            if ("0".equals(result.getString("result"))) {
                this.gameVoiceCore.notifyCoreEvent(IGameVoiceClient.class, "updateDelBindGame");
                return;
            }
            // If a failure reply lacks "data", getString throws and the catch only logs, so no
            // event is sent.
            this.gameVoiceCore.notifyCoreEvent(IGameVoiceClient.class, "updateDelBindGameFail", result.getString("data"));
        } catch (JSONException e) {
            MLog.error("GameVoiceCoreImpl", e);
        }
    }
}
