/*
 * Flowable source that first emits startValue, unless it is -1. It then adds the emitter to the
 * owner's diamondEmitters list, so later balance values can be pushed to every subscriber.
 */
package com.garvato.business.revenue;

class BalanceEmitter implements io.reactivex.FlowableOnSubscribe<Long> {
    final long startValue;

    final ChargeCoreImp owner;

    BalanceEmitter(ChargeCoreImp owner, long startValue) {
        this.owner = owner;
        this.startValue = startValue;
    }

    @Override
    public void subscribe(io.reactivex.FlowableEmitter<Long> emitter) throws Exception {
        // -1 means there is no value to emit up front
        if (startValue != -1L) {
            emitter.onNext(startValue);
        }

        owner.diamondEmitters.add(emitter);
    }
}
