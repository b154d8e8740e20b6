/*
 * Builds a total diamond Flowable. It sums the captured balance and the charge core's activity
 * diamond, and keeps each emitter in the shared totalEmitters list.
 */
package com.garvato.business.revenue;

import com.yy.mobile.util.log.MLog;

 class TotalBalanceOnSubscribe implements io.reactivex.FlowableOnSubscribe<Long> {

    final ChargeCoreImp chargeCore;

    final long balance;

    TotalBalanceOnSubscribe(ChargeCoreImp chargeCore, long balance) {
        this.chargeCore = chargeCore;
        this.balance = balance;
    }

    @Override
    public void subscribe(io.reactivex.FlowableEmitter<Long> e) throws Exception {
        MLog.info("ChargeCoreImp", "balance = " + balance + ",mActivityDiamond = " + chargeCore.activityDiamond);
        // Negative parts count as zero; for example, balance 50 and activityDiamond -1 give 50.
        long allDiamond =
                Math.max(0, balance) +
                        Math.max(0, chargeCore.activityDiamond);

        // The sum is emitted only when neither part is -1, so in that example the subscriber gets
        // no first value.
        if (balance != -1 && chargeCore.activityDiamond != -1) {
            e.onNext(allDiamond);
        }

        chargeCore.totalEmitters.add(e);
    }
}
