/*
 * RxJava error consumer for heartbeat reporting that only logs the throwable at info level. It
 * changes no state and never reads its heartGuard field.
 */
package com.garvato.business.heartguard.impl;

import com.yy.mobile.util.log.MLog;

import io.reactivex.functions.Consumer;

class HeartReportErrorHandler implements Consumer<Throwable> {

    final HeartGuardImpl heartGuard;

    HeartReportErrorHandler(HeartGuardImpl heartGuard) {
        this.heartGuard = heartGuard;
    }

    @Override
    public void accept(Throwable throwable) throws Exception {
        MLog.info("HeartGuardImpl", " sendHeartReport throwable: %s", throwable);
    }
}
