/*
 * Logs a stop-game stream error under the HeartGuardImpl tag and calls subscribeStopGame, so each
 * error triggers one more subscribe call.
 */
package com.garvato.business.heartguard.impl;

import com.yy.mobile.util.log.MLog;
import io.reactivex.functions.Consumer;

class StopGameErrorConsumer implements Consumer<Throwable> {

    final HeartGuardImpl heartGuard;

    StopGameErrorConsumer(HeartGuardImpl heartGuard) {

        this.heartGuard = heartGuard;
    }

    @Override
    public void accept(Throwable throwable) {
        MLog.error("HeartGuardImpl", throwable);
        this.heartGuard.subscribeStopGame();
    }
}
