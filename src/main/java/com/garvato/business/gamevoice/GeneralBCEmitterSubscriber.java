package com.garvato.business.gamevoice;

import com.garvato.business.gamevoice.bean.GeneralBCInfo;

import io.reactivex.u;
import io.reactivex.v;

/**
 * Stores each new subscriber's emitter, replacing any previous one; only the latest subscriber
 * receives events.
 */
class GeneralBCEmitterSubscriber implements v<GeneralBCInfo> {

    @Override
    public void subscribe(u<GeneralBCInfo> emitter) throws Exception {
        impl.generalBCSubject = emitter;
    }

    final GameVoiceCoreImpl impl;

    GeneralBCEmitterSubscriber(GameVoiceCoreImpl gameVoiceCoreImpl) {
        impl = gameVoiceCoreImpl;
    }
}
