/*
 * Handles the HTTP reply to the one-start-team request and turns it into core events on the owning
 * BroadCastCore.
 */
package com.garvato.business.broadcast;

import com.yy.mobile.http2.callback.StringCallback;
import com.yy.mobile.util.FP;
import com.yy.mobile.util.log.MLog;

import okhttp3.Call;

import org.json.JSONObject;

class OneStartTeamCallback extends StringCallback {
    final BroadCastCore core;

    OneStartTeamCallback(BroadCastCore core) {
        this.core = core;
    }

    @Override
    public void onError(Call call, Exception e) {
        // Any transport error reports oneStartTeamFailed with an empty string argument.
        this.core.notifyCoreEvent(IBroadCastClient.class, "oneStartTeamFailed", new Object[]{""});
    }

    @Override
    public void onResponse(String response) {
        MLog.info("BroadCastCoreImpl", "oneStartTeamAction response: %s", response);
        // Success needs result to equal "0" and a non-empty data field, which is itself a JSON
        // string parsed a second time. A missing code, topSid or subSid falls back to 0 through
        // the opt getters. Example: data {"code":1,"topSid":5} gives (1, 5, 0).
        try {
            JSONObject resObj = new JSONObject(response);
            String result = resObj.getString("result");
            String data = resObj.getString("data");
            if ("0".equals(result) && !FP.empty(data)) {
                JSONObject dataObj = new JSONObject(data);
                int code = dataObj.optInt("code");
                long topSid = dataObj.optLong("topSid");
                long subSid = dataObj.optLong("subSid");
                this.core.notifyCoreEvent(IBroadCastClient.class, "oneStartTeam", new Object[]{Integer.valueOf(code), Long.valueOf(topSid), Long.valueOf(subSid)});
            } else {
                // Any other result passes the raw data string to listeners.
                this.core.notifyCoreEvent(IBroadCastClient.class, "oneStartTeamFailed", new Object[]{data});
            }
        } catch (Exception e) {
            // getString throws when result or data is absent, and malformed JSON also throws; both
            // cases end here with an empty failure argument.
            MLog.error("BroadCastCoreImpl", "oneStartTeamAction ex: %s", e, new Object[0]);
            this.core.notifyCoreEvent(IBroadCastClient.class, "oneStartTeamFailed", new Object[]{""});
        }

    }
}
