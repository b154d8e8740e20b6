/*
 * Response carrying a CallLoveInfo that logs each arrival and, on success, posts a
 * CallLoveBroadcastTask with the payload to the core dispatcher.
 */
package com.garvato.business.strategy.service.resp;

import android.util.Log;

import com.garvato.business.call.bean.CallLoveInfo;
import com.garvato.business.strategy.YypResponse;
import com.garvato.common.core.CoreManager;
import com.garvato.common.utils.ICoreDispatcher;

public class PrivateCallIncrLoveResp extends YypResponse<CallLoveInfo> {
    public PrivateCallIncrLoveResp() {
        super("PrivateCallIncrLoveResp");
    }

    @Override
    public void onResponse() {
        // The debug log runs before the success check, so failed responses are logged too.
        Log.d("xs", "updateCallLove onResponse");
        if (isSuccess()) {
            CallLoveInfo data = getData();
            CoreManager.getCore(ICoreDispatcher.class).post(new CallLoveBroadcastTask(this, data));
        }
    }
}
