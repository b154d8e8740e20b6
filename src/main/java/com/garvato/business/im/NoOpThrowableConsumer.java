/*
 * Swallows a stream error without logging or rethrowing it, so a failure routed here leaves no
 * trace.
 */
package com.garvato.business.im;

import io.reactivex.functions.Consumer;

class NoOpThrowableConsumer implements Consumer<Throwable> {
    final ImGroupMsgCoreImpl owner;

    NoOpThrowableConsumer(ImGroupMsgCoreImpl owner) {
        this.owner = owner;
    }

    @Override
    public void accept(Throwable throwable) throws Exception {
        // no-op
    }
}
