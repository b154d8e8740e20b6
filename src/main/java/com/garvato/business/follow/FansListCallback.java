/*
 * Parses the follower-list HTTP response into FansInfo objects and reports the outcome through the
 * owning FansAndAttentionCore's notifyCoreEvent on IFansAndAttentionClient. An onError call, a
 * result other than "0" and any JSON exception all end in the same getFansInfoListFailed event
 * with no payload. Success sends one getFansInfoList event carrying the whole list.
 */
package com.garvato.business.follow;

import com.yy.mobile.http2.callback.StringCallback;
import com.yy.mobile.util.log.MLog;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

class FansListCallback extends StringCallback {
    /**
     * Core that receives every outcome event; it is fixed at construction.
     */
    final FansAndAttentionCore core;

    FansListCallback(FansAndAttentionCore fansAndAttentionCore) {
        this.core = fansAndAttentionCore;
    }

    @Override
    public void onError(okhttp3.Call jVar, Exception exc) {
        this.core.notifyCoreEvent(IFansAndAttentionClient.class, "getFansInfoListFailed");
    }

    @Override
    public void onResponse(String str) {
        MLog.info("FansAndAttentionCoreImpl", "requestMyFansList response:%s", str);
        try {
            JSONObject jsonObject = new JSONObject(str);
            if ("0".equals(jsonObject.getString("result"))) {
                JSONArray jsonArray = jsonObject.getJSONArray("data");
                ArrayList arrayList = new ArrayList();
                // An empty data array still produces a success event, with an empty list.
                for (int i = 0; i < jsonArray.length(); i++) {
                    FansInfo fansInfo = new FansInfo();
                    // The opt readers fall back to an empty string, 0 or false when a key is
                    // absent, so these fields never abort parsing.
                    fansInfo.yyno = jsonArray.getJSONObject(i).optString("yyno");
                    fansInfo.sex = jsonArray.getJSONObject(i).optInt("sex");
                    fansInfo.nick = jsonArray.getJSONObject(i).optString("nick");
                    fansInfo.logo = jsonArray.getJSONObject(i).optString("logo");
                    fansInfo.logoIndex = jsonArray.getJSONObject(i).optString("logoIndex");
                    fansInfo.eachFans = jsonArray.getJSONObject(i).optBoolean("eachFans");
                    // Only uid is read strictly. One entry without a numeric uid throws, the
                    // partly built list is dropped, and the catch reports failure instead.
                    fansInfo.uid = jsonArray.getJSONObject(i).getLong("uid");
                    arrayList.add(fansInfo);
                }
                this.core.notifyCoreEvent(IFansAndAttentionClient.class, "getFansInfoList", arrayList);
            } else {
                this.core.notifyCoreEvent(IFansAndAttentionClient.class, "getFansInfoListFailed");
            }
        } catch (Exception e) {
            MLog.error("FansAndAttentionCoreImpl", "requestMyFansList ex: %s", e, new Object[0]);
            this.core.notifyCoreEvent(IFansAndAttentionClient.class, "getFansInfoListFailed");
        }
    }
}
