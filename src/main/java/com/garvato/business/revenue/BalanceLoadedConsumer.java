/*
 * Success handler for the balance fetch after login. It only logs a fixed message, and the
 * received balance value is not read here.
 */
package com.garvato.business.revenue;

import com.yy.mobile.util.log.MLog;

import io.reactivex.functions.Consumer;

 class BalanceLoadedConsumer implements Consumer<Long> {

    final ChargeCoreImp chargeCore;

    BalanceLoadedConsumer(ChargeCoreImp chargeCore) {
        this.chargeCore = chargeCore;
    }

    @Override
    public void accept(Long aLong) throws Exception {
        MLog.info("ChargeCoreImp", "get balance after login success");
    }
}
