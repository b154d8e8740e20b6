/*
 * Parses the raw JSON reply to a create-mobile-channel request and reports the outcome through the
 * client as one of three events, each tagged with the request id given at construction. The events
 * are a created event with a filled MobileChannelInfo, a fail event with a message, or an error
 * event for network or parse failures.
 */
package com.garvato.business.gamevoice.api;

import com.yy.mobile.http2.callback.StringCallback;
import com.yy.mobile.util.log.MLog;
import com.garvato.business.gamevoice.IGameVoiceClient;
import com.garvato.business.gamevoice.channel.MobileChannelInfo;

import org.json.JSONException;
import org.json.JSONObject;

import okhttp3.Call;

class CreateMobileChannelCallback extends StringCallback {

    private final String requestId;
    private final GameVoiceApiImpl client;

    CreateMobileChannelCallback(GameVoiceApiImpl client, String requestId) {
        this.client = client;
        this.requestId = requestId;
    }

    @Override
    public void onError(Call call, Exception e) {
        MLog.error("GameVoiceCoreImpl", e);
        client.notifyCoreEvent(IGameVoiceClient.class, "notifyCreateMobileChannelError", requestId);
    }

    @Override
    public void onResponse(String response) {
        try {
            MLog.debug(this, "createMobileChannel response=" + response);
            JSONObject json = new JSONObject(response);
            String result = (json.getString("result"));

            // The result field selects the case: "0" means created and data is an object, "1"
            // means refused and data holds a message string, and any other code reports a fail
            // with an empty message.
            if ("0".equals(result)) {
                JSONObject data = json.getJSONObject("data");
                MobileChannelInfo channelInfo = new MobileChannelInfo();
                channelInfo.channelId = data.getString("channelId");
                channelInfo.channelName = data.getString("channelName");
                channelInfo.topSid = data.getString("topSid");
                channelInfo.subSid = data.getString("topSid");
                client.notifyCoreEvent(IGameVoiceClient.class, "notifyCreateMobileChannel", channelInfo, requestId);
            } else if ("1".equals(result)) {
                String data = json.getString("data");
                client.notifyCoreEvent(IGameVoiceClient.class, "notifyCreateMobileChannelFail", data, requestId);

            } else {
                client.notifyCoreEvent(IGameVoiceClient.class, "notifyCreateMobileChannelFail", "", requestId);
            }

        } catch (JSONException e) {
            // A missing key, a data value of the wrong type or a malformed body lands here and is
            // reported the same way as a network error, not as a fail event.
            MLog.error("GameVoiceCoreImpl", e);
            client.notifyCoreEvent(IGameVoiceClient.class, "notifyCreateMobileChannelError", requestId);
        }
    }
}
