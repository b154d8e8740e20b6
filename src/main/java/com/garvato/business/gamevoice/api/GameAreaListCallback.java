/*
 * Parses one page of a game-area list and reports it through the game-voice core. requestType
 * chooses the event family: 100 for the by-game list, 101 for the search list. Each family has its
 * own page, Fail and Error events, and any other requestType gets no event at all. The caller's
 * isMore flag is passed through untouched next to the parsed page.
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

class GameAreaListCallback extends StringCallback {
    final GameVoiceApiImpl gameVoiceCore;
    final boolean isMore;
    /**
     * Only 100 and 101 are recognised; any other value makes every path below, success included,
     * end silently.
     */
    final int requestType;

    GameAreaListCallback(GameVoiceApiImpl gameVoiceCore, int requestType, boolean isMore) {
        this.gameVoiceCore = gameVoiceCore;
        this.requestType = requestType;
        this.isMore = isMore;
    }

    @Override
    public void onError(okhttp3.Call call, Exception e) {
        MLog.error("GameVoiceCoreImpl", e);
        if (this.requestType == 100) {
            this.gameVoiceCore.notifyCoreEvent(IGameVoiceClient.class, "notifyGameAreaByGameListError");
        } else if (this.requestType == 101) {
            this.gameVoiceCore.notifyCoreEvent(IGameVoiceClient.class, "notifyGameAreaByGameSearchListError");
        }
    }

    @Override
    public void onResponse(String response) {
        try {
            MLog.info(this, "queryGameAreaByGameList response=" + response);
            JSONObject result = new JSONObject(response);
            // The paging fields are read before the code is checked, so a failure reply without
            // "total", "pageSize" or "pageNo" throws and is reported as an Error event, not a
            // Fail.
            String code = result.getString("result");
            String totalCount = result.getString("total");
            String pageSize = result.getString("pageSize");
            String pageNo = result.getString("pageNo");
            if ("0".equals(code)) {
                JSONArray areasArray = result.getJSONArray("data");
                List<GameAreaInfo> areaList = new ArrayList();
                // Every area element must hold all four keys; one missing key aborts the whole
                // page through the catch.
                for (int i = 0; i < areasArray.length(); i++) {
                    JSONObject chatInfo = areasArray.getJSONObject(i);
                    GameAreaInfo areaInfo = new GameAreaInfo();
                    areaInfo.areaName = chatInfo.getString("areaName");
                    areaInfo.gameAreaId = chatInfo.getString("gameAreaId");
                    areaInfo.gamesLibraryId = chatInfo.getString("gamesLibraryId");
                    areaInfo.channelCount = chatInfo.getString("channelCount");
                    areaList.add(areaInfo);
                }
                // true when the current page already reaches the total count
                boolean isLastPage = false;
                // Example: pageNo 3, pageSize 20, total 55 gives 60 - 55 = 5 ≥ 0, so this is the
                // last page; pageNo 2 gives 40 - 55 < 0, so more pages remain.
                if ((StringUtils.safeParseInt(pageNo) * StringUtils.safeParseInt(pageSize)) - StringUtils.safeParseInt(totalCount) >= 0) {
                    isLastPage = true;
                }
                if (this.requestType == 100) {
                    // totalCount is handed on as the raw string from the reply, not as the parsed
                    // number.
                    this.gameVoiceCore.notifyCoreEvent(IGameVoiceClient.class, "notifyGameAreaByGameList", totalCount, Boolean.valueOf(isLastPage), Boolean.valueOf(this.isMore), areaList);
                    return;
                } else if (this.requestType == 101) {
                    this.gameVoiceCore.notifyCoreEvent(IGameVoiceClient.class, "notifyGameAreaByGameSearchList", totalCount, Boolean.valueOf(isLastPage), Boolean.valueOf(this.isMore), areaList);
                    return;
                } else {
                    return;
                }
            } else if (this.requestType == 100) {
                this.gameVoiceCore.notifyCoreEvent(IGameVoiceClient.class, "notifyGameAreaByGameListFail");
                return;
            } else if (this.requestType == 101) {
                this.gameVoiceCore.notifyCoreEvent(IGameVoiceClient.class, "notifyGameAreaByGameSearchListFail");
                return;
            } else {
                return;
            }
        } catch (JSONException e) {
            if (this.requestType == 100) {
                this.gameVoiceCore.notifyCoreEvent(IGameVoiceClient.class, "notifyGameAreaByGameListError");
            } else if (this.requestType == 101) {
                this.gameVoiceCore.notifyCoreEvent(IGameVoiceClient.class, "notifyGameAreaByGameSearchListError");
            }
        }
    }
}
