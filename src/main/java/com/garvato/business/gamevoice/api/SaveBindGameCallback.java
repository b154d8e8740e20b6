/*
 * Handles the reply to a request that saves a game binding. It fires "updateSaveBindGame" on
 * result "0" and "updateSaveBindGameFail" with the server's "data" string otherwise. It fires
 * "updateSaveBindGameError" for a transport failure or unparsable JSON, and both of those cases
 * are logged.
 */
package com.garvato.business.gamevoice.api;

import com.yy.mobile.http2.callback.StringCallback;
import com.yy.mobile.util.log.MLog;
import com.garvato.business.gamevoice.IGameVoiceClient;

import org.json.JSONException;
import org.json.JSONObject;

class SaveBindGameCallback extends StringCallback {
    final GameVoiceApiImpl gameVoiceCore;

    SaveBindGameCallback(GameVoiceApiImpl gameVoiceCore) {
        this.gameVoiceCore = gameVoiceCore;
    }

    @Override
    public void onError(okhttp3.Call call, Exception e) {
        MLog.error("GameVoiceCoreImpl", e);
        this.gameVoiceCore.notifyCoreEvent(IGameVoiceClient.class, "updateSaveBindGameError");
    }

    @Override
    public void onResponse(String response) {
        try {
            MLog.info(this, "saveBindGame response=" + response);
            JSONObject result = new JSONObject(response);
            if ("0".equals(result.getString("result"))) {
                this.gameVoiceCore.notifyCoreEvent(IGameVoiceClient.class, "updateSaveBindGame");
                return;
            }
            // A failure reply without "data" makes getString throw, so the catch turns it into the
            // Error event instead of Fail.
            this.gameVoiceCore.notifyCoreEvent(IGameVoiceClient.class, "updateSaveBindGameFail", result.getString("data"));
        } catch (JSONException e) {
            MLog.error("GameVoiceCoreImpl", e);
            this.gameVoiceCore.notifyCoreEvent(IGameVoiceClient.class, "updateSaveBindGameError");
        }
    }
}
