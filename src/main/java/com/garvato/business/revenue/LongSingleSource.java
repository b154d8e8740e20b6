/*
 * Maybe source that emits the owner's activityDiamondSnapshot value as read at subscription time,
 * so each subscriber sees the value current at that moment.
 */
package com.garvato.business.revenue;

class LongSingleSource implements io.reactivex.MaybeOnSubscribe<Long> {

    final ChargeCoreImp owner;

    LongSingleSource(ChargeCoreImp owner) {
        this.owner = owner;
    }

    @Override
    public void subscribe(io.reactivex.MaybeEmitter<Long> emitter) throws Exception {
        emitter.onSuccess(owner.activityDiamondSnapshot);
    }
}
