/*
 * Handles the invite-fans qualification response and forwards the result through the core's
 * notifyCoreEvent on IFansAndAttentionClient. An onError call, a non-"0" result and parse
 * exceptions each send getInviteFansQualificationFailed with no argument.
 */
package com.garvato.business.follow;

import com.yy.mobile.http2.callback.StringCallback;
import com.yy.mobile.util.log.MLog;

import org.json.JSONObject;

class InviteQualificationCallback extends StringCallback {
    final FansAndAttentionCore core;

    InviteQualificationCallback(FansAndAttentionCore fansAndAttentionCore) {
        this.core = fansAndAttentionCore;
    }

    @Override
    public void onError(okhttp3.Call jVar, Exception exc) {
        this.core.notifyCoreEvent(IFansAndAttentionClient.class, "getInviteFansQualificationFailed");
    }

    @Override
    public void onResponse(String str) {
        MLog.info("FansAndAttentionCoreImpl", "isCanInviteFans response:%s", str);
        try {
            JSONObject jsonObject = new JSONObject(str);
            if ("0".equals(jsonObject.getString("result"))) {
                // The qualification is passed on as the raw data string without being interpreted.
                // getString throws when data is absent, and the catch turns that into the failure
                // event.
                String qualification = jsonObject.getString("data");
                this.core.notifyCoreEvent(IFansAndAttentionClient.class, "getInviteFansQualification", qualification);
            } else {
                this.core.notifyCoreEvent(IFansAndAttentionClient.class, "getInviteFansQualificationFailed");
            }
        } catch (Exception e) {
            MLog.error("FansAndAttentionCoreImpl", "isCanInviteFans ex: %s", e, new Object[0]);
            this.core.notifyCoreEvent(IFansAndAttentionClient.class, "getInviteFansQualificationFailed");
        }
    }
}
