/*
 * On each subscription, stores the subscriber's emitter in generalBCSubject on the core. A later
 * subscription overwrites the earlier emitter, and ClearEmitterAction resets it to null.
 */
package com.garvato.business.gamevoice;

import com.garvato.business.gamevoice.bean.GeneralBCInfo;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

class GeneralBCEmitterSubscriber implements ObservableOnSubscribe<GeneralBCInfo> {

    @Override
    public void subscribe(ObservableEmitter<GeneralBCInfo> emitter) throws Exception {
        impl.generalBCSubject = emitter;
    }

    final GameVoiceCoreImpl impl;

    GeneralBCEmitterSubscriber(GameVoiceCoreImpl gameVoiceCoreImpl) {
        impl = gameVoiceCoreImpl;
    }
}
