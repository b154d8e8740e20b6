/*
 * Logs a failed live-status request at warn level with the full throwable; LiveCore keeps whatever
 * living state it held before.
 */
package com.garvato.business.auth;

import com.yy.mobile.util.log.MLog;

import io.reactivex.functions.Consumer;

class LivingInfoErrorConsumer implements Consumer<Throwable> {

    final AuthCoreImpl authCore;

    LivingInfoErrorConsumer(AuthCoreImpl authCore) {
        this.authCore = authCore;
    }

    @Override
    public void accept(Throwable throwable) throws Exception {
        MLog.warn("AuthCoreImpl", "requestIsInLivingInfo", throwable);
    }
}
