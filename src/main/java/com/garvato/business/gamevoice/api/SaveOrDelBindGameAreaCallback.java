/*
 * Handles the reply to a request that saves or deletes a game-area binding. It fires
 * "updateSaveOrDelBindGameArea" on result "0" and "updateSaveOrDelBindGameAreaFail" with the
 * server's "data" string otherwise. Transport failures and unparsable JSON are logged and fire
 * "updateSaveOrDelBindGameAreaError". The events do not say whether a save or a delete was
 * answered.
 */
package com.garvato.business.gamevoice.api;

import com.yy.mobile.http2.callback.StringCallback;
import com.yy.mobile.util.log.MLog;
import com.garvato.business.gamevoice.IGameVoiceClient;

import org.json.JSONException;
import org.json.JSONObject;

class SaveOrDelBindGameAreaCallback extends StringCallback {
    final GameVoiceApiImpl gameVoiceCore;

    SaveOrDelBindGameAreaCallback(GameVoiceApiImpl gameVoiceCore) {
        this.gameVoiceCore = gameVoiceCore;
    }

    @Override
    public void onError(okhttp3.Call call, Exception e) {
        MLog.error("GameVoiceCoreImpl", e);
        this.gameVoiceCore.notifyCoreEvent(IGameVoiceClient.class, "updateSaveOrDelBindGameAreaError");
    }

    @Override
    public void onResponse(String response) {
        try {
            MLog.info(this, "saveOrDelBindGameArea response=" + response);
            JSONObject result = new JSONObject(response);
            if ("0".equals(result.getString("result"))) {
                this.gameVoiceCore.notifyCoreEvent(IGameVoiceClient.class, "updateSaveOrDelBindGameArea");
                return;
            }
            // A failure reply without "data" makes getString throw, so the catch reports it as the
            // Error event rather than Fail.
            this.gameVoiceCore.notifyCoreEvent(IGameVoiceClient.class, "updateSaveOrDelBindGameAreaFail", result.getString("data"));
        } catch (JSONException e) {
            MLog.error("GameVoiceCoreImpl", e);
            this.gameVoiceCore.notifyCoreEvent(IGameVoiceClient.class, "updateSaveOrDelBindGameAreaError");
        }
    }
}
