/*
 * Error handler for the balance fetch after login. It only logs the throwable under the
 * ChargeCoreImp tag and never rethrows, so the failure ends quietly.
 */
package com.garvato.business.revenue;

import com.yy.mobile.util.log.MLog;

import io.reactivex.functions.Consumer;

 class BalanceLoadErrorConsumer implements Consumer<Throwable> {

    final ChargeCoreImp chargeCore;

    BalanceLoadErrorConsumer(ChargeCoreImp chargeCore) {
        this.chargeCore = chargeCore;
    }

    @Override
    public void accept(Throwable throwable) throws Exception {
        MLog.info("ChargeCoreImp", "get balance after login success", throwable);
    }
}
