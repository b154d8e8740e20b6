/*
 * Error handler for the TuhaoSc stream: logs the throwable under the HeartGuardImpl tag, then
 * calls subscribeTuhaoSc once per error.
 */
package com.garvato.business.heartguard.impl;

import com.yy.mobile.util.log.MLog;
import io.reactivex.functions.Consumer;

class TuhaoScErrorConsumer implements Consumer<Throwable> {

    final HeartGuardImpl heartGuard;

    TuhaoScErrorConsumer(HeartGuardImpl heartGuard) {

        this.heartGuard = heartGuard;
    }

    @Override
    public void accept(Throwable throwable) throws Exception {
        MLog.error("HeartGuardImpl", throwable);
        this.heartGuard.subscribeTuhaoSc();
    }
}
