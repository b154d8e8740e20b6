/*
 * Error handler for the start-anchor stream: logs the throwable under the HeartGuardImpl tag, then
 * calls subscribeStartAnchor once per error.
 */
package com.garvato.business.heartguard.impl;

import com.yy.mobile.util.log.MLog;
import io.reactivex.functions.Consumer;

class StartAnchorErrorConsumer implements Consumer<Throwable> {

    final HeartGuardImpl heartGuard;

    StartAnchorErrorConsumer(HeartGuardImpl heartGuard) {

        this.heartGuard = heartGuard;
    }

    @Override
    public void accept(Throwable throwable) throws Exception {
        MLog.error("HeartGuardImpl", throwable);
        this.heartGuard.subscribeStartAnchor();
    }
}
