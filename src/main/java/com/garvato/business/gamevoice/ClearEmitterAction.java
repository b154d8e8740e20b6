/*
 * Drops the emitter that GeneralBCEmitterSubscriber stored by setting generalBCSubject on the core
 * to null when run.
 */
package com.garvato.business.gamevoice;

import io.reactivex.functions.Action;

class ClearEmitterAction implements Action {
    final GameVoiceCoreImpl impl;

    ClearEmitterAction(GameVoiceCoreImpl gameVoiceCoreImpl) {
        impl = gameVoiceCoreImpl;
    }

    @Override
    public void run() throws Exception{
        impl.generalBCSubject = null;
    }
}
