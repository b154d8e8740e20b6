package com.garvato.business.call;

import io.reactivex.functions.Action;

/**
 * Drops cancelled phone-state emitters once a subscription ends.
 */
class MicUnionFinallyAction implements Action {

    final MicUnionCallImpl callImpl;

    MicUnionFinallyAction(MicUnionCallImpl callImpl) {
        this.callImpl = callImpl;
    }

    @Override
    public void run() throws Exception {
        callImpl.removeDisposedEmitters();
    }
}
