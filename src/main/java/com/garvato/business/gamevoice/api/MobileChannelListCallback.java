/*
 * Parses one page of channels for a game and fires "notifyMobileChannelListByGameId" with four
 * arguments: the raw total, a last-page flag, the isFromCache flag given at construction and the
 * channel list. A non-zero result fires the Fail event. Transport errors and JSON errors both fire
 * the Error event, and neither is logged.
 */
package com.garvato.business.gamevoice.api;

import com.yy.mobile.http2.callback.StringCallback;
import com.yy.mobile.util.StringUtils;
import com.yy.mobile.util.log.MLog;
import com.garvato.business.gamevoice.IGameVoiceClient;
import com.garvato.business.gamevoice.channel.MobileChannelInfo;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class MobileChannelListCallback extends StringCallback {
    final GameVoiceApiImpl gameVoiceCore;
    /**
     * Never consulted while parsing; it is only passed through to listeners with the page.
     */
    final boolean isFromCache;

    MobileChannelListCallback(GameVoiceApiImpl gameVoiceCore, boolean isFromCache) {
        this.gameVoiceCore = gameVoiceCore;
        this.isFromCache = isFromCache;
    }

    @Override
    public void onError(okhttp3.Call call, Exception e) {
        this.gameVoiceCore.notifyCoreEvent(IGameVoiceClient.class, "notifyMobileChannelListByGameIdError");
    }

    @Override
    public void onResponse(String response) {
        try {
            MLog.info(this, "queryMobileChannelListByGameId response=" + response);
            JSONObject channelResult = new JSONObject(response);
            // The paging fields are read before result is checked, so a failure reply lacking them
            // throws and becomes the Error event instead of Fail.
            String result = channelResult.getString("result");
            String totalCount = channelResult.getString("total");
            String pageSize = channelResult.getString("pageSize");
            String pageNo = channelResult.getString("pageNo");
            if ("0".equals(result)) {
                JSONArray channelsArray = channelResult.getJSONArray("data");
                List<MobileChannelInfo> channelList = new ArrayList();
                for (int i = 0; i < channelsArray.length(); i++) {
                    JSONObject chatInfo = channelsArray.getJSONObject(i);
                    MobileChannelInfo mci = new MobileChannelInfo();
                    // The logo goes through a setter while the other fields are assigned directly.
                    // All seven keys are required, and one missing key in any element drops the
                    // whole page as an Error.
                    mci.setChannelLogo(chatInfo.getString("channelLogo"));
                    mci.channelName = chatInfo.getString("channelName");
                    mci.channelId = chatInfo.getString("channelId");
                    mci.online = chatInfo.getString("onlineUserNum");
                    mci.gameName = chatInfo.getString("bindGameName");
                    mci.serverArea = chatInfo.getString("areaName");
                    mci.topSid = chatInfo.getString("topSid");
                    channelList.add(mci);
                }
                // second flag: the current page already reaches the total count
                this.gameVoiceCore.notifyCoreEvent(IGameVoiceClient.class, "notifyMobileChannelListByGameId", totalCount, Boolean.valueOf((StringUtils.safeParseInt(pageNo) * StringUtils.safeParseInt(pageSize)) - StringUtils.safeParseInt(totalCount) >= 0), Boolean.valueOf(this.isFromCache), channelList);
                return;
            }
            this.gameVoiceCore.notifyCoreEvent(IGameVoiceClient.class, "notifyMobileChannelListByGameIdFail");
        } catch (JSONException e) {
            this.gameVoiceCore.notifyCoreEvent(IGameVoiceClient.class, "notifyMobileChannelListByGameIdError");
        }
    }
}
