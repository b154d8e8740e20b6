/*
 * Shows the throwable's message through HeartGuardImpl.showToast; that message can be null, since
 * Throwable.getMessage may return null.
 */
package com.garvato.business.heartguard.impl;

import io.reactivex.functions.Consumer;

class ErrorToastConsumer implements Consumer<Throwable> {

    final HeartGuardImpl heartGuard;

    ErrorToastConsumer(HeartGuardImpl heartGuard) {
        this.heartGuard = heartGuard;
    }

    @Override
    public void accept(Throwable throwable) throws Exception {
        this.heartGuard.showToast(throwable.getMessage());
    }
}
