/*
 * Interprets the save-invite-fans response and reports it through the core's notifyCoreEvent on
 * IFansAndAttentionClient. Every event carries one String argument: the server's data text, or an
 * empty string when onError fires or parsing fails.
 */
package com.garvato.business.follow;

import com.yy.mobile.http2.callback.StringCallback;
import com.yy.mobile.util.log.MLog;

import org.json.JSONObject;

class SaveInviteFansCallback extends StringCallback {
    final FansAndAttentionCore core;

    SaveInviteFansCallback(FansAndAttentionCore fansAndAttentionCore) {
        this.core = fansAndAttentionCore;
    }

    @Override
    public void onError(okhttp3.Call jVar, Exception exc) {
        this.core.notifyCoreEvent(IFansAndAttentionClient.class, "saveInviteFansFailed", "");
    }

    @Override
    public void onResponse(String str) {
        MLog.info("FansAndAttentionCoreImpl", "saveInviteFans response:%s", str);
        try {
            JSONObject jsonObject = new JSONObject(str);
            String result = jsonObject.getString("result");
            // data is read before result is checked. A reply without data therefore fails parsing
            // even when its result is non-"0", and it reaches the catch with an empty message.
            // Otherwise data reaches listeners on both branches.
            String data = jsonObject.getString("data");
            if ("0".equals(result)) {
                this.core.notifyCoreEvent(IFansAndAttentionClient.class, "saveInviteFans", data);
            } else {
                this.core.notifyCoreEvent(IFansAndAttentionClient.class, "saveInviteFansFailed", data);
            }
        } catch (Exception e) {
            MLog.error("FansAndAttentionCoreImpl", "saveInviteFans ex: %s", e, new Object[0]);
            this.core.notifyCoreEvent(IFansAndAttentionClient.class, "saveInviteFansFailed", "");
        }
    }
}
