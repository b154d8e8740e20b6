/*
 * Parses the raw JSON string of an admin-list request into MobileChannelAdminInfo entries and
 * sends them through the api's notifyCoreEvent, or sends a failure event instead. The refresh flag
 * given at construction is passed back unchanged with the list, so listeners can tell which
 * request the reply belongs to.
 */
package com.garvato.business.gamevoice.api;

import com.yy.mobile.http2.callback.StringCallback;
import com.yy.mobile.util.log.MLog;
import com.garvato.business.gamevoice.IGameVoiceClient;
import com.garvato.business.gamevoice.channel.MobileChannelAdminInfo;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class AdminListCallback extends StringCallback {
    final GameVoiceApiImpl api;
    final boolean refresh;

    AdminListCallback(GameVoiceApiImpl gameVoiceApiImpl, boolean refresh) {
        this.api = gameVoiceApiImpl;
        this.refresh = refresh;
    }

    @Override
    public void onError(okhttp3.Call call, Exception exception) {
        this.api.notifyCoreEvent(IGameVoiceClient.class, "notifyMobileChannelAdminListFail");
    }

    @Override
    public void onResponse(String jsonData) {
        boolean hasMore = false;
        int i =0;
        try {
            MLog.info(this, "reqAdminList response=" + jsonData, new Object[0]);
            JSONObject jSONObject = new JSONObject(jsonData);
            // Only a string result equal to "0" counts as success. getString throws JSONException
            // when the key is missing, and the catch below then sends the failure event.
            if ("0".equals(jSONObject.getString("result"))) {
                JSONArray jSONArray = jSONObject.getJSONArray("data");
                ArrayList arrayList = new ArrayList();
                int length = jSONArray.length();
                while (i < length) {
                    MobileChannelAdminInfo mobileChannelAdminInfo = new MobileChannelAdminInfo();
                    // optString and optLong give an empty string or 0 for a missing field instead
                    // of throwing, so an entry with missing fields still becomes an object.
                    // getJSONObject(i) throws if an element is not an object.
                    mobileChannelAdminInfo.role = jSONArray.getJSONObject(i).optString("role");
                    mobileChannelAdminInfo.uid = jSONArray.getJSONObject(i).optString("uid");
                    mobileChannelAdminInfo.nick = jSONArray.getJSONObject(i).optString("nick");
                    mobileChannelAdminInfo.iconUrl = jSONArray.getJSONObject(i).optString("iconUrl");
                    mobileChannelAdminInfo.iconIndex = jSONArray.getJSONObject(i).optString("iconIndex");
                    mobileChannelAdminInfo.joinTime = jSONArray.getJSONObject(i).optString("joinTime");
                    mobileChannelAdminInfo.jifen = jSONArray.getJSONObject(i).optString("jifen");
                    mobileChannelAdminInfo.sex = jSONArray.getJSONObject(i).optString("sex");
                    mobileChannelAdminInfo.topSid = jSONArray.getJSONObject(i).optString("topSid");
                    mobileChannelAdminInfo.totalScore = jSONArray.getJSONObject(i).optLong("totalScore");
                    arrayList.add(mobileChannelAdminInfo);
                    i++;
                }
                // hasMore is inferred from the page size: 20 or more entries means another page
                // may exist. For example, 20 entries gives true and 19 gives false.
                if (arrayList.size() >= 20) {
                    hasMore = true;
                }
                this.api.notifyCoreEvent(IGameVoiceClient.class, "notifyMobileChannelAdminList", arrayList, Boolean.valueOf(this.refresh), Boolean.valueOf(hasMore));
                return;
            }
            this.api.notifyCoreEvent(IGameVoiceClient.class, "notifyMobileChannelAdminListFail");
        } catch (JSONException e) {
            this.api.notifyCoreEvent(IGameVoiceClient.class, "notifyMobileChannelAdminListFail");
        }
    }
}
