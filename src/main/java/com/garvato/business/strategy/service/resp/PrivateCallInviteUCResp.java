/*
 * Response carrying a CallInviteUCInfo; after the base onResponse runs, it passes a non-null
 * payload to CallClientApi.addInviteUc and otherwise logs under the response's URI.
 */
package com.garvato.business.strategy.service.resp;

import com.yy.mobile.util.log.MLog;
import com.garvato.business.call.bean.CallInviteUCInfo;
import com.garvato.business.call.callserver.CallClientApi;
import com.garvato.business.strategy.YypResponse;
import com.garvato.common.core.CoreManager;

public class PrivateCallInviteUCResp extends YypResponse<CallInviteUCInfo> {

    @Override
    public void onResponse() {
        // Base handling runs first, before the payload is read.
        super.onResponse();

        CallInviteUCInfo data = getData();
        if (data != null) {
            CoreManager.getCore(CallClientApi.class).addInviteUc(data);
        } else {
            MLog.info(getUri(), "onResponse is null...");
        }
    }
}
