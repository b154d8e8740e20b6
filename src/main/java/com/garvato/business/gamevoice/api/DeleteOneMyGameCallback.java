/*
 * Turns the reply to a single-game delete request into IGameVoiceClient events. A transport
 * failure gives updateDeleteOneMyGameError, a JSON body whose "result" is "0" gives
 * updateDeleteOneMyGame with the stored game id, and any other result or a body that fails JSON
 * parsing gives updateDeleteOneMyGameFail.
 */
package com.garvato.business.gamevoice.api;

import com.yy.mobile.http2.callback.StringCallback;
import com.yy.mobile.util.log.MLog;
import com.garvato.business.gamevoice.IGameVoiceClient;

import org.json.JSONException;
import org.json.JSONObject;

import okhttp3.Call;

class DeleteOneMyGameCallback extends StringCallback {
    final GameVoiceApiImpl api;
    /**
     * Kept only so the success event can tell listeners which game was removed.
     */
    final String gameId;

    DeleteOneMyGameCallback(GameVoiceApiImpl api, String str) {
        this.api = api;
        this.gameId = str;
    }

    @Override
    public void onError(Call call, Exception e) {
        MLog.error(this, "deleteOneMyGame error = " + e);
        this.api.notifyCoreEvent(IGameVoiceClient.class, "updateDeleteOneMyGameError");
    }

    @Override
    public void onResponse(String response) {
        try {
            MLog.info(this, "deleteOneMyGame response=" + response);
            // A missing "result" key or a body that is not a JSON object throws JSONException into
            // the catch below, so it reports the same Fail event as a non-zero result.
            String result = new JSONObject(response).getString("result");
            if ("0".equals(result)) {
                this.api.notifyCoreEvent(IGameVoiceClient.class, "updateDeleteOneMyGame", this.gameId);
                return;
            }
            MLog.error(this, "deleteOneMyGame result = " + result);
            this.api.notifyCoreEvent(IGameVoiceClient.class, "updateDeleteOneMyGameFail");
        } catch (JSONException e) {
            MLog.error(this, e);
            this.api.notifyCoreEvent(IGameVoiceClient.class, "updateDeleteOneMyGameFail");
        }
    }
}
