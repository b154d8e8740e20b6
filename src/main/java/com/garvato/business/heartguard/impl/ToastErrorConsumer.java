/*
 * Turns any stream error into a toast by passing throwable.getMessage() to
 * HeartGuardImpl.showToast; nothing is logged and nothing is resubscribed here.
 */
package com.garvato.business.heartguard.impl;

import io.reactivex.functions.Consumer;

class ToastErrorConsumer implements Consumer<Throwable> {

    final HeartGuardImpl heartGuard;

    ToastErrorConsumer(HeartGuardImpl heartGuard) {

        this.heartGuard = heartGuard;
    }

    @Override
    public void accept(Throwable throwable) throws Exception {
        this.heartGuard.showToast(throwable.getMessage());
    }
}
