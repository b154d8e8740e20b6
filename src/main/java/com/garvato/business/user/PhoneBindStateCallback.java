/*
 * Handles the HTTP response of a phone-bind-state request by broadcasting
 * onBroadcastPhoneBindState on IUserInfoClient through the owner. A transport error broadcasts -1,
 * and a response whose result is 0 broadcasts data.mobile_status. Any other result code broadcasts
 * nothing.
 */
package com.garvato.business.user;

import com.yy.mobile.http2.callback.StringCallback;
import com.yy.mobile.util.log.MLog;

import okhttp3.Call;

import org.json.JSONObject;

class PhoneBindStateCallback extends StringCallback {
    final RealNameCertificateImpl owner;

    PhoneBindStateCallback(RealNameCertificateImpl owner) {
        this.owner = owner;
    }

    @Override
    public void onError(Call call, Exception e) {
        MLog.info(this, "reqPhoneBindState error=" + e);
        owner.notifyCoreEvent(IUserInfoClient.class, "onBroadcastPhoneBindState", -1);
    }

    @Override
    public void onResponse(String response) {
        MLog.info(this, "reqPhoneBindState response:" + response);
        try {
            JSONObject src = new JSONObject(response);
            int result = src.optInt("result");
            // A non-zero result ends here silently, so listeners get no event for it.
            if (result != 0) {
                return;
            }
            // getJSONObject throws when "data" is missing, which the catch below logs without
            // broadcasting; optInt gives 0 if mobile_status is absent.
            JSONObject data = src.getJSONObject("data");
            int mobileStatus = data.optInt("mobile_status");
            owner.notifyCoreEvent(IUserInfoClient.class, "onBroadcastPhoneBindState", mobileStatus);
        } catch (Throwable e) {
            MLog.error(this, e);
        }
    }
}
