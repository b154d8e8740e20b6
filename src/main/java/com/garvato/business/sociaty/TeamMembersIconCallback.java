/*
 * Receives the avatar request's JSON reply as an ApiResult and broadcasts onGetTeamMembersIcon to
 * ISociatyApiClient listeners, echoing the request's countersign. A success sends a null error
 * with the data. A non-success result or a transport error sends a Sociaty-domain CoreError with
 * code 1003 and null data.
 */
package com.garvato.business.sociaty;

import com.yy.mobile.http2.callback.JsonCallback;
import com.yy.mobile.util.log.MLog;
import com.garvato.business.gamevoice.api.ApiResult;
import com.garvato.common.core.CoreError;
import com.garvato.common.core.CoreManager;

import okhttp3.Call;

class TeamMembersIconCallback extends JsonCallback<ApiResult> {
    final SociatyTeamApiImpl owner;
    final long countersign;

    TeamMembersIconCallback(SociatyTeamApiImpl owner, long countersign) {
        this.owner = owner;
        this.countersign = countersign;
    }

    @Override
    public void onResponse(ApiResult res) {
        MLog.debug("reqTeamMembersIcon", "return success res:%s", res.getData());
        if (res.isSuccess()) {
            // The method is named as a string, so the arguments must follow onGetTeamMembersIcon's
            // (error, countersign, data) order.
            CoreManager.notifyClients(ISociatyApiClient.class, "onGetTeamMembersIcon", null, countersign, res.getData());
        } else {
            CoreManager.notifyClients(ISociatyApiClient.class, "onGetTeamMembersIcon", new CoreError(CoreError.Domain.Sociaty, 1003), countersign, null);
        }
    }

    @Override
    public void onError(Call call, Exception error) {
        MLog.error("reqTeamMembersIcon", "return error", error);
        // A network failure reports the same error as a non-success reply, so listeners cannot
        // tell the two apart.
        CoreManager.notifyClients(ISociatyApiClient.class, "onGetTeamMembersIcon", new CoreError(CoreError.Domain.Sociaty, 1003), countersign, null);
    }
}
