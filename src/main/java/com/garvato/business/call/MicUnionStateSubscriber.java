package com.garvato.business.call;

import io.reactivex.FlowableEmitter;
import io.reactivex.FlowableOnSubscribe;

/**
 * Registers each subscriber's emitter, so updatePhoneState pushes later states to it.
 */
class MicUnionStateSubscriber implements FlowableOnSubscribe<CallState> {

    final MicUnionCallImpl callImpl;

    MicUnionStateSubscriber(MicUnionCallImpl callImpl) {
        this.callImpl = callImpl;
    }

    @Override
    public void subscribe(FlowableEmitter<CallState> emitter) throws Exception {
        synchronized (callImpl.phoneStateEmitters) {
            callImpl.phoneStateEmitters.add(emitter);
        }
    }
}
