/*
 * Logs a failed wealth reload with only the exception message appended to the text. No stack trace
 * is recorded, and the error is not rethrown.
 */
package com.garvato.business.revenue;

import com.yy.mobile.util.log.MLog;

import io.reactivex.functions.Consumer;

 class ReloadWealthErrorConsumer implements Consumer<Throwable> {

    final ChargeCoreImp chargeCore;

    ReloadWealthErrorConsumer(ChargeCoreImp chargeCore) {
        this.chargeCore = chargeCore;
    }

    @Override
    public void accept(Throwable e) throws Exception {
        MLog.error("ChargeCoreImp", "reloadWealthInfo" + e.getMessage());
    }
}
