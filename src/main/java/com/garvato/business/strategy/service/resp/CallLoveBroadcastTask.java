/*
 * Runnable that, when run, passes its CallLoveInfo to IBroadCastClient listeners through
 * CoreManager.notifyClients under the "updateCallLove" event name.
 */
package com.garvato.business.strategy.service.resp;

import com.garvato.business.broadcast.IBroadCastClient;
import com.garvato.business.call.bean.CallLoveInfo;
import com.garvato.common.core.CoreManager;

class CallLoveBroadcastTask implements Runnable {
    final PrivateCallIncrLoveResp resp;
    final CallLoveInfo info;
    
    CallLoveBroadcastTask(PrivateCallIncrLoveResp resp, CallLoveInfo info) {
        this.resp = resp;
        this.info = info;
    }
    
    @Override
    public void run() {
        // info is passed exactly as the caller supplied it, so a null from the constructor reaches
        // listeners as null.
        CoreManager.notifyClients(IBroadCastClient.class, "updateCallLove", info);
    }
}
