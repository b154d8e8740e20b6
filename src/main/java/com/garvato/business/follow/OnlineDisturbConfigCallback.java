/*
 * Reads the user's show-online and anti-disturb settings from the server response and reports both
 * as Integers through the core's notifyCoreEvent on IFansAndAttentionClient. An onError call and
 * any parse exception send getUserOnlineAndDisturbConfigFailed. Only a "0" result produces the
 * success event.
 */
package com.garvato.business.follow;

import com.yy.mobile.http2.callback.StringCallback;
import com.yy.mobile.util.log.MLog;

import org.json.JSONObject;

class OnlineDisturbConfigCallback extends StringCallback {
    final FansAndAttentionCore core;

    OnlineDisturbConfigCallback(FansAndAttentionCore fansAndAttentionCore) {
        this.core = fansAndAttentionCore;
    }

    @Override
    public void onError(okhttp3.Call jVar, Exception exc) {
        MLog.error("FansAndAttentionCoreImpl", "getUserOnlineAndDisturbConfig error");
        this.core.notifyCoreEvent(IFansAndAttentionClient.class, "getUserOnlineAndDisturbConfigFailed");
    }

    @Override
    public void onResponse(String str) {
        MLog.info("FansAndAttentionCoreImpl", "getUserOnlineAndDisturbConfig response:%s", str);
        try {
            JSONObject jsonObject = new JSONObject(str);
            if ("0".equals(jsonObject.getString("result"))) {
                JSONObject data = jsonObject.getJSONObject("data");
                // getInt is strict, so a missing or non-numeric flag throws and is reported as a
                // failure instead of defaulting to 0.
                int showOnline = data.getInt("showOnline");
                int antiDisturb = data.getInt("antiDisturb");
                // Listeners receive showOnline first and antiDisturb second.
                this.core.notifyCoreEvent(IFansAndAttentionClient.class, "getUserOnlineAndDisturbConfig", Integer.valueOf(showOnline), Integer.valueOf(antiDisturb));
            }
        } catch (Exception e) {
            MLog.error("FansAndAttentionCoreImpl", "getUserOnlineAndDisturbConfig Exception :%s", e.getMessage());
            this.core.notifyCoreEvent(IFansAndAttentionClient.class, "getUserOnlineAndDisturbConfigFailed");
        }
    }
}
