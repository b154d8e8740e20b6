/*
 * On subscription, emits the owner's current total online count without recomputing it, then adds
 * the emitter to the owner's total-count observer list while holding that list's lock.
 */
package com.garvato.business.gamevoice;

import io.reactivex.FlowableEmitter;
import io.reactivex.FlowableOnSubscribe;

class OnlineMicCountEmitter implements FlowableOnSubscribe<Integer> {
    final OnlineUserCoreImpl owner;

    OnlineMicCountEmitter(OnlineUserCoreImpl impl) {
        this.owner = impl;
    }

    @Override
    public void subscribe(FlowableEmitter<Integer> emitter) throws Exception {
        emitter.onNext(this.owner.totalOnlineNum);
        synchronized (this.owner.totalNumObservers) {
            this.owner.totalNumObservers.add(emitter);
        }
    }
}
