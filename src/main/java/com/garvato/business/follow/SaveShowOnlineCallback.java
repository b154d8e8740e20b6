/*
 * Completes a request to change the show-online setting. When the server answers with result "0",
 * the value captured at construction is applied to UserSwitchManager, which is looked up through
 * CoreManager. No core event is sent on any path. An onError call and parse exceptions are only
 * logged, and the local setting stays unchanged.
 */
package com.garvato.business.follow;

import com.yy.mobile.http2.callback.StringCallback;
import com.yy.mobile.util.log.MLog;
import com.garvato.business.userswitch.UserSwitchManager;
import com.garvato.common.core.CoreManager;

import org.json.JSONObject;

class SaveShowOnlineCallback extends StringCallback {
    final FansAndAttentionCore core;
    /**
     * Value to apply once the server confirms; it is held here because the response itself is not
     * read for it.
     */
    final int showOnline;

    SaveShowOnlineCallback(FansAndAttentionCore fansAndAttentionCore, int i) {
        this.core = fansAndAttentionCore;
        this.showOnline = i;
    }

    @Override
    public void onError(okhttp3.Call jVar, Exception exc) {
        MLog.error("FansAndAttentionCoreImpl", "saveOrUpdateUserShowOnline error");
    }

    @Override
    public void onResponse(String str) {
        MLog.info("FansAndAttentionCoreImpl", "saveOrUpdateUserShowOnline response:%s", str);
        try {
            JSONObject jsonObject = new JSONObject(str);
            if ("0".equals(jsonObject.getString("result"))) {
                // Server accepted the setting; apply it locally.
                CoreManager.getCore(UserSwitchManager.class).setShowOnline(this.showOnline);
            }
        } catch (Exception e) {
            MLog.error("FansAndAttentionCoreImpl", "saveOrUpdateUserShowOnline ex: %s", e, new Object[0]);
        }
    }
}
