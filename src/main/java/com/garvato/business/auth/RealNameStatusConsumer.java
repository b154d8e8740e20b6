/*
 * Logs the verified flag of a real-name status request; realNameStatus on AuthCoreImpl is set by
 * RealNameStatusMapper, not here.
 */
package com.garvato.business.auth;

import com.yy.mobile.util.log.MLog;

import io.reactivex.functions.Consumer;

class RealNameStatusConsumer implements Consumer<Boolean> {
    final AuthCoreImpl authCore;

    RealNameStatusConsumer(AuthCoreImpl authCore) {
        this.authCore = authCore;
    }

    @Override
    public void accept(Boolean verified) throws Exception {
        // The result of RealNameStatusMapper: true only for server code 0.
        MLog.info("AuthCoreImpl", "requestRealNameVerifyStatus status: %s", verified);
    }
}
