/*
 * Handles the reply to a combined save-or-delete request for the user's games, choosing between
 * save and delete event names by the stored action code. A transport error or unparsable body
 * fires the Error event, a "result" of "0" fires the plain success event, and any other result
 * fires the Fail event with the body's "data" string as its message.
 */
package com.garvato.business.gamevoice.api;

import com.yy.mobile.http2.callback.StringCallback;
import com.yy.mobile.util.log.MLog;
import com.garvato.business.gamevoice.IGameVoiceClient;

import org.json.JSONException;
import org.json.JSONObject;

import okhttp3.Call;

class SaveOrDeleteMyGameCallback extends StringCallback {
    final GameVoiceApiImpl api;
    /** 0 为保存，1 为删除 */
    final int action;

    SaveOrDeleteMyGameCallback(GameVoiceApiImpl api, int i) {
        this.api = api;
        this.action = i;
    }

    @Override
    public void onError(Call call, Exception e) {
        MLog.error(this, "saveOrDeleteMyGame error = " + e);
        // An action other than 0 or 1 matches no branch in this class, so such a callback only
        // logs and never notifies listeners.
        if (this.action == 0) {
            this.api.notifyCoreEvent(IGameVoiceClient.class, "updateSaveMyGameError");
        } else if (this.action == 1) {
            this.api.notifyCoreEvent(IGameVoiceClient.class, "updateDeleteMyGameError");
        }
    }

    @Override
    public void onResponse(String response) {
        try {
            MLog.info(this, "saveOrDeleteMyGame response=" + response);
            JSONObject jsonObject = new JSONObject(response);
            String result = jsonObject.getString("result");
            if ("0".equals(result)) {
                if (this.action == 0) {
                    this.api.notifyCoreEvent(IGameVoiceClient.class, "updateSaveMyGame");
                } else if (this.action == 1) {
                    this.api.notifyCoreEvent(IGameVoiceClient.class, "updateDeleteMyGame");
                }
            } else {
                // If "data" is missing, getString throws and the catch sends the Error event
                // instead of Fail, so a bad result code can surface as an error.
                String msg = jsonObject.getString("data");
                MLog.error(this, "saveOrDeleteMyGame result = " + result);
                if (this.action == 0) {
                    this.api.notifyCoreEvent(IGameVoiceClient.class, "updateSaveMyGameFail", msg);
                } else if (this.action == 1) {
                    this.api.notifyCoreEvent(IGameVoiceClient.class, "updateDeleteMyGameFail", msg);
                }
            }
        } catch (JSONException e) {
            MLog.error(this, e);
            if (this.action == 0) {
                this.api.notifyCoreEvent(IGameVoiceClient.class, "updateSaveMyGameError");
            } else if (this.action == 1) {
                this.api.notifyCoreEvent(IGameVoiceClient.class, "updateDeleteMyGameError");
            }
        }
    }
}
