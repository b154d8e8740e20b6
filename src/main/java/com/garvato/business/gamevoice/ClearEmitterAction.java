package com.garvato.business.gamevoice;

import io.reactivex.b.a_2;

/**
 * Clears the stored emitter when the stream ends, so later broadcasts are not sent to a dead
 * emitter.
 */
class ClearEmitterAction implements a_2 {
    final GameVoiceCoreImpl impl;

    ClearEmitterAction(GameVoiceCoreImpl gameVoiceCoreImpl) {
        impl = gameVoiceCoreImpl;
    }

    @Override
    public void run() throws Exception{
        impl.generalBCSubject = null;
    }
}
