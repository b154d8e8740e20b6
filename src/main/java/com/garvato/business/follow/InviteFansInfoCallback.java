/*
 * Handles the invite-fans summary response by pulling three counters out of its data object and
 * reporting them, or a failure, through the core's notifyCoreEvent on IFansAndAttentionClient. An
 * onError call, a non-"0" result and parse exceptions all end in getInviteFansInfoFailed with no
 * payload.
 */
package com.garvato.business.follow;

import com.yy.mobile.http2.callback.StringCallback;
import com.yy.mobile.util.log.MLog;

import org.json.JSONObject;

class InviteFansInfoCallback extends StringCallback {
    final FansAndAttentionCore core;

    InviteFansInfoCallback(FansAndAttentionCore fansAndAttentionCore) {
        this.core = fansAndAttentionCore;
    }

    @Override
    public void onError(okhttp3.Call jVar, Exception exc) {
        this.core.notifyCoreEvent(IFansAndAttentionClient.class, "getInviteFansInfoFailed");
    }

    @Override
    public void onResponse(String str) {
        MLog.info("FansAndAttentionCoreImpl", "requestInviteFansInfo response:%s", str);
        try {
            JSONObject jsonObject = new JSONObject(str);
            if ("0".equals(jsonObject.getString("result"))) {
                // data must be a JSON object; if it is missing, the throw lands in the catch
                // below.
                JSONObject data = jsonObject.getJSONObject("data");
                // optLong yields 0 for an absent counter, so a partial data object still succeeds.
                // The event carries inviteNum, fansNum and memberFansNum in that order.
                long inviteNum = data.optLong("inviteNum");
                long fansNum = data.optLong("fansNum");
                long memberFansNum = data.optLong("memberFansNum");
                this.core.notifyCoreEvent(IFansAndAttentionClient.class, "getInviteFansInfo", Long.valueOf(inviteNum), Long.valueOf(fansNum), Long.valueOf(memberFansNum));
            } else {
                this.core.notifyCoreEvent(IFansAndAttentionClient.class, "getInviteFansInfoFailed");
            }
        } catch (Exception e) {
            MLog.error("FansAndAttentionCoreImpl", "requestInviteFansInfo ex: %s", e, new Object[0]);
            this.core.notifyCoreEvent(IFansAndAttentionClient.class, "getInviteFansInfoFailed");
        }
    }
}
