/*
 * Parses a JSON reply into a list of MobileChannelAdminInfo records and reports it as
 * IGameVoiceClient events through GameVoiceApiImpl. When result is "0", each element of the data
 * array becomes one record, and the whole list is sent with queryUserScoreTop50. Every failure
 * path sends queryUserScoreTop50Failed. Both events carry the requestId given at construction, so
 * listeners receive the id of the request each reply answers.
 */
package com.garvato.business.gamevoice.api;

import com.yy.mobile.http2.callback.StringCallback;
import com.yy.mobile.util.FP;
import com.yy.mobile.util.log.MLog;
import com.garvato.business.gamevoice.IGameVoiceClient;
import com.garvato.business.gamevoice.channel.MobileChannelAdminInfo;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class QueryUserScoreTop50Callback extends StringCallback {

    final GameVoiceApiImpl api;
    /**
     * Passed along in every event, on success and on failure alike.
     */
    final String requestId;

    QueryUserScoreTop50Callback(GameVoiceApiImpl api, String requestId) {
        this.api = api;
        this.requestId = requestId;
    }

    @Override
    public void onError(Call call, Exception e) {
        api.notifyCoreEvent(IGameVoiceClient.class, "queryUserScoreTop50Failed", requestId);
    }

    @Override
    public void onResponse(String response)
    {
        if (!FP.empty(response)) {
            try {
                JSONObject jsnObject = new JSONObject(response);
                String result = jsnObject.getString("result");
                if ("0".equals(result)) {
                    // Read only on success; if data is missing or is not an array, this throws and
                    // the reply becomes a failure event.
                    JSONArray jsnArray = jsnObject.getJSONArray("data");
                    List<MobileChannelAdminInfo> pexChannelAdminList = new ArrayList<MobileChannelAdminInfo>();
                    // An empty array gives an empty list, which is still reported as a success. An
                    // element that is not an object makes getJSONObject throw, and the whole list
                    // is dropped in favour of the failure event.
                    for (int i = 0; i < jsnArray.length(); i ++) {
                        MobileChannelAdminInfo manager = new MobileChannelAdminInfo();
                        // optString returns an empty string for an absent key, so an element with
                        // missing fields still becomes a record instead of failing the whole
                        // reply.
                        manager.role =  jsnArray.getJSONObject(i).optString("role");
                        manager.uid = jsnArray.getJSONObject(i).optString("uid");
                        manager.nick = jsnArray.getJSONObject(i).optString("nick");
                        manager.iconUrl = jsnArray.getJSONObject(i).optString("iconUrl");
                        manager.iconIndex = jsnArray.getJSONObject(i).optString("iconIndex");
                        manager.joinTime = jsnArray.getJSONObject(i).optString("joinTime");
                        manager.jifen = jsnArray.getJSONObject(i).optString("jifen");
                        manager.sex = jsnArray.getJSONObject(i).optString("sex");
                        manager.topSid = jsnArray.getJSONObject(i).optString("topSid");
                        // optLong returns 0 when totalScore is absent.
                        manager.totalScore = jsnArray.getJSONObject(i).optLong("totalScore");
                        pexChannelAdminList.add(manager);
                    }
                    api.notifyCoreEvent(IGameVoiceClient.class, "queryUserScoreTop50", pexChannelAdminList, requestId);
                }
                else {
                    api.notifyCoreEvent(IGameVoiceClient.class,"queryUserScoreTop50Failed", requestId);
                }

            } catch (JSONException e) {
                // The log tag is ChannelApiCoreImpl, not this class's name.
                MLog.error("ChannelApiCoreImpl", "queryUserScoreTop50 ex: %s", e);
                api.notifyCoreEvent(IGameVoiceClient.class,"queryUserScoreTop50Failed", requestId);
            }
        } else{
            api.notifyCoreEvent(IGameVoiceClient.class,"queryUserScoreTop50Failed", requestId);
        }
    }
}
