package com.garvato.business.call;

import com.yy.mobile.util.log.MLog;
import io.reactivex.functions.Consumer;

/**
 * Only logs a failed incoming-call check.
 */
class MicUnionErrorConsumer implements Consumer<Throwable> {

    final MicUnionCallImpl callImpl;

    MicUnionErrorConsumer(MicUnionCallImpl callImpl) {
        this.callImpl = callImpl;
    }

    @Override
    public void accept(Throwable error) throws Exception {
        MLog.error("MicUnionCallImpl", "incoming call", error);
    }
}
