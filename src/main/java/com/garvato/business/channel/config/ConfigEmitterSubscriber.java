/*
 * On each subscription to observeChannelConfig, stores the new emitter in the owner so
 * publishConfig pushes configs to it; a later subscription replaces an earlier one.
 */
package com.garvato.business.channel.config;

import com.garvato.business.strategy.model.ChannelConfig;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

class ConfigEmitterSubscriber implements ObservableOnSubscribe<ChannelConfig> {
    final ChannelConfigCoreImpl owner;

    ConfigEmitterSubscriber(ChannelConfigCoreImpl owner) {
        this.owner = owner;
    }

    @Override
    public void subscribe(ObservableEmitter<ChannelConfig> emitter) throws Exception {
        owner.emitter = emitter;
    }
}
