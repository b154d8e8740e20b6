/*
 * RxJava error consumer that HeartGuardStore.requestUserInfo pairs with UserInfoConsumer. accept
 * passes each throwable unchanged to the callback's onError, on the main thread that the stream is
 * observed on.
 */
package com.garvato.business.heartguard.model;

import io.reactivex.functions.Consumer;

class ErrorConsumer implements Consumer<Throwable> {

    final HeartGuardStore store;
    final HeartGuardStore.HeartGuardCallback callback;

    ErrorConsumer(HeartGuardStore store, HeartGuardStore.HeartGuardCallback callback) {
        this.store = store;
        this.callback = callback;
    }

    @Override
    public void accept(Throwable throwable) throws Exception {
        callback.onError(throwable);
    }
}
