/*
 * Error handler that swallows any Throwable from its stream. accept is empty, so nothing is logged
 * and ImMyMessageCoreImpl state is untouched.
 */
package com.garvato.business.im;

import io.reactivex.functions.Consumer;

class IgnoreErrorConsumer
        implements Consumer<Throwable> {
    final ImMyMessageCoreImpl myMessageCore;

    IgnoreErrorConsumer(ImMyMessageCoreImpl immymessagecoreimpl) {
        myMessageCore = immymessagecoreimpl;
    }

    @Override
    public void accept(Throwable throwable)
            throws Exception {
    }
}
