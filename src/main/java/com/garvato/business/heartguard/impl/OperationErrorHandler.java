/*
 * RxJava error consumer that shows the failing throwable's message as a toast through
 * HeartGuardImpl.
 */
package com.garvato.business.heartguard.impl;

import io.reactivex.functions.Consumer;

class OperationErrorHandler implements Consumer<Throwable> {

    final HeartGuardImpl heartGuard;

    OperationErrorHandler(HeartGuardImpl heartGuard) {
        this.heartGuard = heartGuard;
    }

    @Override
    public void accept(Throwable throwable) throws Exception {
        // getMessage() may return null, and that value is passed to showToast unchanged.
        heartGuard.showToast(throwable.getMessage());
    }
}
