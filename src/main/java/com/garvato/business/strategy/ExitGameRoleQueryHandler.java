/*
 * Android handler that, on each message, clears the owner ProtocolStrategy's nickReady flag and
 * batches every pendingNicks key whose value is still false into one comma-separated uid string.
 * Each batched key is flipped to true, so a later message queries only the uids added since then,
 * and the string goes to GameStrategyApi.queryIsExistsGameRole.
 */
package com.garvato.business.strategy;

import android.os.Looper;
import android.os.Message;

import com.yy.mobile.util.FP;
import com.yy.mobile.util.SafeDispatchHandler;
import com.yy.mobile.util.log.MLog;
import com.garvato.common.core.CoreManager;

class ExitGameRoleQueryHandler extends SafeDispatchHandler {
    final ProtocolStrategy owner;

    ExitGameRoleQueryHandler(ProtocolStrategy protocolStrategy, Looper looper) {
        super(looper);
        this.owner = protocolStrategy;
    }

    // Sends one query for all pending uids not yet queried and marks them as queried.
    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        this.owner.nickReady = false;
        if (!FP.empty(this.owner.pendingNicks)) {
            StringBuilder sb = new StringBuilder();
            if (!FP.empty(this.owner.pendingNicks)) {
                for (String key : this.owner.pendingNicks.keySet()) {
                    // Values must be non-null; false means the uid has not been queried yet.
                    if (!this.owner.pendingNicks.get(key).booleanValue()) {
                        sb.append(key).append(",");
                        this.owner.pendingNicks.put(key, true);
                    }
                }
                // Drops the trailing comma: keys 12 and 34 give "12,34," and then "12,34".
                String uids = sb.substring(0, sb.length() - 1);
                MLog.info(this, "query isExitsGameRole uids : %s", uids);
                CoreManager.getCore(GameStrategyApi.class).queryIsExistsGameRole(uids);
            }
        }
    }
}
