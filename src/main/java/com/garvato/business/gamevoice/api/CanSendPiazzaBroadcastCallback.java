/*
 * Turns the raw HTTP reply to a piazza broadcast check into one of two IBroadCastClient events,
 * sent through GameVoiceApiImpl. canSendPiazzaBC is raised only when the JSON result field equals
 * the string "0". A transport error, an empty body, malformed JSON or any other result instead
 * raises disableSendPiazzaBC with a reason string.
 */
package com.garvato.business.gamevoice.api;

import com.yy.mobile.http2.callback.StringCallback;
import com.yy.mobile.util.FP;
import com.yy.mobile.util.log.MLog;
import com.garvato.business.broadcast.IBroadCastClient;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

class CanSendPiazzaBroadcastCallback extends StringCallback {

    final GameVoiceApiImpl api;

    CanSendPiazzaBroadcastCallback(GameVoiceApiImpl api) {
        this.api = api;
    }

    @Override
    public void onError(Call call, Exception e) {
        // Transport failures pass an empty reason string.
        api.notifyCoreEvent(IBroadCastClient.class, "disableSendPiazzaBC", "");
    }

    @Override
    public void onResponse(String response) {
        if (!FP.empty(response)) {
            try {
                JSONObject jsnObject = new JSONObject(response);
                String result = jsnObject.getString("result");
                // This is read before result is checked, so a reply with no data key throws
                // JSONException and goes down the disable path even when result is "0".
                String data = jsnObject.getString("data");
                if ("0".equals(result)) {
                    api.notifyCoreEvent(IBroadCastClient.class, "canSendPiazzaBC");
                } else {
                    // The server's data text becomes the reason handed to listeners; every other
                    // failure path sends an empty string.
                    api.notifyCoreEvent(IBroadCastClient.class, "disableSendPiazzaBC", data);
                }
            } catch (JSONException e) {
                MLog.error("ChannelApiCoreImpl", "canSendPiazzaBC ex: %s", e);
                api.notifyCoreEvent(IBroadCastClient.class, "disableSendPiazzaBC", "");
            }
        } else {
            api.notifyCoreEvent(IBroadCastClient.class, "disableSendPiazzaBC", "");
        }
    }

}
