/*
 * Response carrying a CallOpInfo that forwards a non-null payload to
 * CallService.onReceiveCallOperation and logs an error otherwise, with no success check.
 */
package com.garvato.business.strategy.service.resp;

import com.yy.mobile.util.log.MLog;
import com.garvato.business.call.CallService;
import com.garvato.business.call.bean.CallOpInfo;
import com.garvato.business.strategy.YypResponse;
import com.garvato.common.core.CoreManager;

public class PrivateCallOpBCResp extends YypResponse<CallOpInfo> {

    @Override
    public boolean hasRequest() {
        return false;
    }

    @Override
    public void onResponse() {
        CallOpInfo data = getData();

        if (data != null) {
            CoreManager.getCore(CallService.class).onReceiveCallOperation(data);
        } else {
            MLog.error("PrivateCallOpBCResp", "onResponse error..");
        }
    }
}
