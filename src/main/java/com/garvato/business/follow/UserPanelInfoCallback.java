/*
 * Parses the user panel response. On result "0", it sends getUserPanelInfo through the core's
 * notifyCoreEvent on IFansAndAttentionClient, with userScore, fansNum and attentionNum as Longs in
 * that order. This class has no failure event: an onError call and any exception are only logged.
 */
package com.garvato.business.follow;

import com.yy.mobile.http2.callback.StringCallback;
import com.yy.mobile.util.log.MLog;

import org.json.JSONObject;

class UserPanelInfoCallback extends StringCallback {
    final FansAndAttentionCore core;

    UserPanelInfoCallback(FansAndAttentionCore fansAndAttentionCore) {
        this.core = fansAndAttentionCore;
    }

    @Override
    public void onError(okhttp3.Call jVar, Exception exc) {
        MLog.error("FansAndAttentionCoreImpl", "getUserPanelInfo error:%s", exc.getMessage());
    }

    @Override
    public void onResponse(String str) {
        MLog.info("FansAndAttentionCoreImpl", "getUserPanelInfo response:%s", str);
        try {
            JSONObject jsonObject = new JSONObject(str);
            if ("0".equals(jsonObject.getString("result"))) {
                JSONObject data = jsonObject.getJSONObject("data");
                // optLong gives 0 for any missing counter, so a partial data object still sends
                // the event. A missing data object throws instead.
                long userScore = data.optLong("userScore");
                long fansNum = data.optLong("fansNum");
                long attentionNum = data.optLong("attentionNum");
                this.core.notifyCoreEvent(IFansAndAttentionClient.class, "getUserPanelInfo", Long.valueOf(userScore), Long.valueOf(fansNum), Long.valueOf(attentionNum));
            }
        } catch (Exception e) {
            MLog.error("FansAndAttentionCoreImpl", "getUserPanelInfo ex: %s", e, new Object[0]);
        }
    }
}
