/*
 * Runs when an observeChannelConfig stream completes, fails or is disposed, and nulls the owner's
 * emitter so publishConfig stops emitting.
 */
package com.garvato.business.channel.config;

import io.reactivex.functions.Action;

class ClearEmitterAction implements Action {
    final ChannelConfigCoreImpl owner;

    ClearEmitterAction(ChannelConfigCoreImpl owner) {
        this.owner = owner;
    }

    @Override
    public void run() throws Exception {
        owner.emitter = null;
    }
}
