/*
 * Error handler for the lottery status request that only logs. It records throwable.getCause(), so
 * an error without a cause is logged as null.
 */
package com.garvato.business.lottery;

import com.yy.mobile.util.log.MLog;

import io.reactivex.functions.Consumer;

class LotteryStatusErrorConsumer implements Consumer<Throwable> {

    final LotteryCoreImpl core;

    LotteryStatusErrorConsumer(LotteryCoreImpl core) {
        this.core = core;
    }

    @Override
    public void accept(Throwable throwable) throws Exception {
        MLog.error("LotteryCoreImpl","reqLotteryStatus error..." + throwable.getCause());
    }
}
