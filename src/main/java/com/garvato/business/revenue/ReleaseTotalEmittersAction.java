/*
 * Action that asks the charge core to prune its stored total balance emitters and then logs under
 * the ChargeCoreImp tag.
 */
package com.garvato.business.revenue;

import com.yy.mobile.util.log.MLog;

import io.reactivex.functions.Action;

 class ReleaseTotalEmittersAction implements Action {

    final ChargeCoreImp chargeCore;

    ReleaseTotalEmittersAction(ChargeCoreImp chargeCore) {
        this.chargeCore = chargeCore;
    }

    @Override
    public void run() throws Exception {
        chargeCore.pruneTotalEmitters();
        MLog.info("ChargeCoreImp", "releaseTotalEmitters");
    }
}
