/*
 * Broadcasts each CallLoveInfo from a stream through CoreManager.notifyClients. The call names the
 * updateCallLove callback on the IBroadCastClient interface and passes the info object as its
 * argument.
 */
package com.garvato.business.revenue;

import com.garvato.business.broadcast.IBroadCastClient;
import com.garvato.business.call.bean.CallLoveInfo;
import com.garvato.common.core.CoreManager;

import io.reactivex.functions.Consumer;

 class CallLoveConsumer implements Consumer<CallLoveInfo> {

    final ChargeCoreImp chargeCore;

    CallLoveConsumer(ChargeCoreImp chargeCore) {
        this.chargeCore = chargeCore;
    }

    @Override
    public void accept(CallLoveInfo callLoveInfo) throws Exception {
        CoreManager.notifyClients(IBroadCastClient.class, "updateCallLove", callLoveInfo);
    }
}
