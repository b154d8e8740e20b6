/*
 * Error handler for the diamond reduction call. It logs the throwable as an error under the
 * ChargeCoreImp tag and swallows it without changing any state.
 */
package com.garvato.business.revenue;

import com.yy.mobile.util.log.MLog;

import io.reactivex.functions.Consumer;

 class ReduceDiamondErrorConsumer implements Consumer<Throwable> {

    final ChargeCoreImp chargeCore;

    ReduceDiamondErrorConsumer(ChargeCoreImp chargeCore) {
        this.chargeCore = chargeCore;
    }

    @Override
    public void accept(Throwable create) throws Exception {
        MLog.error("ChargeCoreImp", "reduceDiamond black diamond", create);
    }
}
