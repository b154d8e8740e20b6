/*
 * Logs an anchor-list stream error under the HeartGuardImpl tag, then calls subscribeAnchorList,
 * so every error triggers one more subscribe call.
 */
package com.garvato.business.heartguard.impl;

import com.yy.mobile.util.log.MLog;
import io.reactivex.functions.Consumer;

class AnchorListErrorConsumer implements Consumer<Throwable> {

    final HeartGuardImpl heartGuard;

    AnchorListErrorConsumer(HeartGuardImpl heartGuard) {

        this.heartGuard = heartGuard;
    }

    @Override
    public void accept(Throwable throwable) {
        MLog.error("HeartGuardImpl", throwable);
        this.heartGuard.subscribeAnchorList();
    }
}
