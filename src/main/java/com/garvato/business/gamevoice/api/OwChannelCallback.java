/*
 * Parses a channel list into MobileGameInfo items and fires "getOwChannels" with the list when
 * result is "0". A transport error, a non-zero result and a JSON error all collapse into the same
 * argument-less "getOwChannelError" event, so listeners cannot tell them apart. None of these
 * failures is logged.
 */
package com.garvato.business.gamevoice.api;

import com.yy.mobile.http2.callback.StringCallback;
import com.yy.mobile.util.StringUtils;
import com.yy.mobile.util.log.MLog;
import com.garvato.business.gamevoice.IGameVoiceClient;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class OwChannelCallback extends StringCallback {
    final GameVoiceApiImpl gameVoiceCore;

    OwChannelCallback(GameVoiceApiImpl gameVoiceCore) {
        this.gameVoiceCore = gameVoiceCore;
    }

    @Override
    public void onError(okhttp3.Call call, Exception e) {
        this.gameVoiceCore.notifyCoreEvent(IGameVoiceClient.class, "getOwChannelError");
    }

    @Override
    public void onResponse(String response) {
        try {
            MLog.debug(this, "queryMyOWChannel response=" + response);
            JSONObject result = new JSONObject(response);
            if ("0".equals(result.getString("result"))) {
                JSONArray channelArray = result.getJSONArray("data");
                // An empty "data" array still succeeds and sends an empty list.
                List<MobileGameInfo> channels = new ArrayList();
                for (int i = 0; i < channelArray.length(); i++) {
                    MobileGameInfo itemInfo = new MobileGameInfo();
                    // Each item is filled through setters, with topSid parsed to long and
                    // onlineUserNum to int by StringUtils. All five keys are required, and one
                    // missing key in any element discards the whole list as an error.
                    itemInfo.setChannelLogo(channelArray.getJSONObject(i).getString("channelLogo"));
                    itemInfo.setChannelName(channelArray.getJSONObject(i).getString("channelName"));
                    itemInfo.setTopSid(StringUtils.safeParseLong(channelArray.getJSONObject(i).getString("topSid")));
                    itemInfo.setOnlineNum(StringUtils.safeParseInt(channelArray.getJSONObject(i).getString("onlineUserNum")));
                    itemInfo.setChannelId(channelArray.getJSONObject(i).getString("channelId"));
                    channels.add(itemInfo);
                }
                this.gameVoiceCore.notifyCoreEvent(IGameVoiceClient.class, "getOwChannels", channels);
                return;
            }
            this.gameVoiceCore.notifyCoreEvent(IGameVoiceClient.class, "getOwChannelError");
        } catch (JSONException e) {
            this.gameVoiceCore.notifyCoreEvent(IGameVoiceClient.class, "getOwChannelError");
        }
    }
}
