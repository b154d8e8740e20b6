/*
 * Action that asks the charge core to prune its stored gift balance emitters and then writes a log
 * line once the pruning returns.
 */
package com.garvato.business.revenue;

import com.yy.mobile.util.log.MLog;

import io.reactivex.functions.Action;

 class ReleaseGiftEmittersAction implements Action {

    final ChargeCoreImp chargeCore;

    ReleaseGiftEmittersAction(ChargeCoreImp chargeCore) {
        this.chargeCore = chargeCore;
    }

    @Override
    public void run() throws Exception {
        chargeCore.pruneGiftEmitters();
        MLog.info("test", "releasePinkEmitter");
    }
}
