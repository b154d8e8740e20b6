/*
 * Builds a gift balance Flowable. Each subscriber first receives the captured balance unless it is
 * -1, and its emitter is then added to the charge core's shared giftBalanceEmitters list.
 */
package com.garvato.business.revenue;

 class GiftBalanceOnSubscribe implements io.reactivex.FlowableOnSubscribe<Long> {

    final ChargeCoreImp chargeCore;

    final long balance;

    GiftBalanceOnSubscribe(ChargeCoreImp chargeCore, long balance) {
        this.chargeCore = chargeCore;
        this.balance = balance;
    }

    @Override
    public void subscribe(io.reactivex.FlowableEmitter<Long> e) throws Exception {
        if (balance != -1) {
            e.onNext(balance);
        }
        chargeCore.giftBalanceEmitters.add(e);
    }
}
