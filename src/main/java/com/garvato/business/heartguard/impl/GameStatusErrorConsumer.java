/*
 * Logs a game-status stream error under the HeartGuardImpl tag, then calls subscribeGameStatus, so
 * each error leads to a fresh subscribe call.
 */
package com.garvato.business.heartguard.impl;

import com.yy.mobile.util.log.MLog;
import io.reactivex.functions.Consumer;

class GameStatusErrorConsumer implements Consumer<Throwable> {

    final HeartGuardImpl heartGuard;

    GameStatusErrorConsumer(HeartGuardImpl heartGuard) {

        this.heartGuard = heartGuard;
    }

    @Override
    public void accept(Throwable throwable) throws Exception {
        MLog.error("HeartGuardImpl", throwable);
        this.heartGuard.subscribeGameStatus();
    }
}
