/*
 * Logs a failed real-name status request with the full throwable; AuthCoreImpl.realNameStatus
 * keeps its previous value.
 */
package com.garvato.business.auth;

import com.yy.mobile.util.log.MLog;

import io.reactivex.functions.Consumer;

class RealNameStatusErrorConsumer implements Consumer<Throwable> {
    final AuthCoreImpl authCore;

    RealNameStatusErrorConsumer(AuthCoreImpl authCore) {
        this.authCore = authCore;
    }

    @Override
    public void accept(Throwable throwable) throws Exception {
        MLog.info("AuthCoreImpl", "requestRealNameVerifyStatus error: %s", throwable);
    }
}
