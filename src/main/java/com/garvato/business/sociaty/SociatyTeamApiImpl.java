/*
 * Sends the team member avatar request as a form POST and hands the outcome to
 * TeamMembersIconCallback, which reports back to ISociatyApiClient listeners.
 */
package com.garvato.business.sociaty;

import com.yy.mobile.http2.HttpManager;
import com.yy.mobile.util.FP;
import com.yy.mobile.util.StringUtils;
import com.yy.mobile.util.log.MLog;
import com.garvato.business.gamevoice.endpoint.ApiUrls;
import com.garvato.common.core.AbstractCoreClient;
import com.garvato.common.core.CoreManager;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SociatyTeamApiImpl extends AbstractCoreClient implements ISociatyTeamApi {

    @Override
    public void requestTeamMembersIcon(long uid, long countersign, List<Long> uids) {
        // A non-positive uid or an empty uid list is logged and dropped without any callback, so
        // listeners get no onGetTeamMembersIcon for that countersign.
        if (uid <= 0 || FP.empty(uids)) {
            MLog.error(this, "reqTeamMembersIcon 参数不合法");
            return;
        }
        String api = ApiUrls.getSaveTeamSudokuUrl();
        Map<String, String> params = new HashMap<>();
        params.put("token", CoreManager.getAuthCore().getWebToken());
        params.put("uid", String.valueOf(uid));
        params.put("countersign", String.valueOf(countersign));
        // The uid list is sent as one comma-joined value; for example, [7, 9, 12] becomes
        // "7,9,12".
        params.put("uids", StringUtils.join(uids, ","));

        // The countersign is passed to the callback so that every reply carries the value the
        // request was made with.
        HttpManager.getInstance().post().url(api).form(params).build().execute(new TeamMembersIconCallback(SociatyTeamApiImpl.this, countersign));
    }
}
