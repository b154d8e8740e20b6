/*
 * Reports the user's channel list for one game as "updateAllMyChannelList". Every event carries
 * the gameId and requestId from construction, so each reply can be matched to its request. On
 * success the list parsed from "data" as MobileGameInfo is sent with a null error. Otherwise the
 * list is null and a Channel-domain CoreError is sent: 1000 for transport or JSON errors, 1003 for
 * a non-zero result.
 */
package com.garvato.business.gamevoice.api;

import com.yy.mobile.http2.callback.StringCallback;
import com.yy.mobile.util.json.JsonParser;
import com.yy.mobile.util.log.MLog;
import com.garvato.business.gamevoice.IGameVoiceClient;
import com.garvato.common.core.CoreError;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

class MyChannelListCallback extends StringCallback {
    final GameVoiceApiImpl gameVoiceCore;
    final long gameId;
    final String requestId;

    MyChannelListCallback(GameVoiceApiImpl gameVoiceCore, long gameId, String requestId) {
        this.gameVoiceCore = gameVoiceCore;
        this.gameId = gameId;
        this.requestId = requestId;
    }

    @Override
    public void onError(okhttp3.Call call, Exception e) {
        this.gameVoiceCore.notifyCoreEvent(IGameVoiceClient.class, "updateAllMyChannelList", Long.valueOf(this.gameId), null, new CoreError(CoreError.Domain.Channel, 1000), this.requestId);
    }

    @Override
    public void onResponse(String response) {
        try {
            MLog.debug(this, "queryAllMyChannel response=" + response);
            JSONObject result = new JSONObject(response);
            String code = result.getString("result");
            // "data" is read before the code is checked, so a failure reply without "data" reports
            // 1000 rather than 1003.
            String channelInfoData = result.getString("data");
            if ("0".equals(code)) {
                // The parsed list is copied into a new ArrayList before it is sent.
                this.gameVoiceCore.notifyCoreEvent(IGameVoiceClient.class, "updateAllMyChannelList", Long.valueOf(this.gameId), new ArrayList(JsonParser.parseJsonList(channelInfoData, MobileGameInfo.class)), null, this.requestId);
            } else {
                this.gameVoiceCore.notifyCoreEvent(IGameVoiceClient.class, "updateAllMyChannelList", Long.valueOf(this.gameId), null, new CoreError(CoreError.Domain.Channel, 1003), this.requestId);
            }
        } catch (JSONException e) {
            this.gameVoiceCore.notifyCoreEvent(IGameVoiceClient.class, "updateAllMyChannelList", Long.valueOf(this.gameId), null, new CoreError(CoreError.Domain.Channel, 1000), this.requestId);
        } catch (Exception e2) {
            MLog.error("ChannelApiCoreImpl", "catch e->" + e2);
        }
    }
}
