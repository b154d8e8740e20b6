/*
 * On subscription, recomputes the owner's online count for its current sub sid and emits it at
 * once. It then adds the emitter to the owner's online-count observer list while holding that
 * list's lock.
 */
package com.garvato.business.gamevoice;

import io.reactivex.FlowableEmitter;
import io.reactivex.FlowableOnSubscribe;

class OnlineCountEmitter implements FlowableOnSubscribe<Integer> {
    final OnlineUserCoreImpl owner;

    OnlineCountEmitter(OnlineUserCoreImpl impl) {
        this.owner = impl;
    }

    @Override
    public void subscribe(FlowableEmitter<Integer> emitter) throws Exception {
        this.owner.onlineNum = this.owner.getOnlineCountBySid(this.owner.subSid);
        emitter.onNext(this.owner.onlineNum);
        synchronized (this.owner.onlineNumObservers) {
            this.owner.onlineNumObservers.add(emitter);
        }
    }
}
