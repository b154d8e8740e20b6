/*
 * Logs a failed call-card request under the AuthCoreImpl tag; only getCause() is logged, which
 * prints null when the throwable has no cause.
 */
package com.garvato.business.auth;

import com.yy.mobile.util.log.MLog;

import io.reactivex.functions.Consumer;

class CallCardErrorConsumer implements Consumer<Throwable> {

    final AuthCoreImpl authCore;

    CallCardErrorConsumer(AuthCoreImpl authCore) {
        this.authCore = authCore;
    }

    @Override
    public void accept(Throwable throwable) throws Exception {
        MLog.info("AuthCoreImpl", "getMyCallCard error...%s", throwable.getCause());
    }
}
