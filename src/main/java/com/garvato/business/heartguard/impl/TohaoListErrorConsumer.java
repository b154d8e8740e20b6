/*
 * Error handler for the tohao-list stream: logs the throwable under the HeartGuardImpl tag, then
 * calls subscribeTohaoList once for each error.
 */
package com.garvato.business.heartguard.impl;

import com.yy.mobile.util.log.MLog;
import io.reactivex.functions.Consumer;

class TohaoListErrorConsumer implements Consumer<Throwable> {

    final HeartGuardImpl heartGuard;

    TohaoListErrorConsumer(HeartGuardImpl heartGuard) {

        this.heartGuard = heartGuard;
    }

    @Override
    public void accept(Throwable throwable) throws Exception {
        MLog.error("HeartGuardImpl", throwable);
        this.heartGuard.subscribeTohaoList();
    }
}
