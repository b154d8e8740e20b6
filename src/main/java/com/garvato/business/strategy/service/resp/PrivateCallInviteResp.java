/*
 * Response carrying a CallInviteInfo that hands any non-null payload to CallService.onCallIncoming
 * and logs a warning when it is null.
 */
package com.garvato.business.strategy.service.resp;

import com.yy.mobile.util.log.MLog;
import com.garvato.business.call.CallService;
import com.garvato.business.call.bean.CallInviteInfo;
import com.garvato.business.strategy.YypResponse;
import com.garvato.common.core.CoreManager;

public class PrivateCallInviteResp extends YypResponse<CallInviteInfo> {

    @Override
    public void onResponse() {
        // Only the null check gates this path; no isSuccess check is made, so any response
        // carrying data is passed on as an incoming call.
        if (getData() != null) {
            CoreManager.getCore(CallService.class).onCallIncoming(getData());
        } else {
            MLog.warn("call", "on get call invite info null");
        }
    }
}
