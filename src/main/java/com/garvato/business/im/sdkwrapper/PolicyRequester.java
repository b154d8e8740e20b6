/*
 * Subscription hook for getMyFriendVerificationPolicy: on each subscription it calls
 * ImUserOutlet.queryVerificationPolicy, and the processor awaits a PolicyResult on the bus.
 */
package com.garvato.business.im.sdkwrapper;

import com.im.outlet.user.ImUserOutlet;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

class PolicyRequester implements Consumer<Disposable> {

    final ProtocolProcessor processor;

    PolicyRequester(ProtocolProcessor processor) {
        this.processor = processor;
    }

    @Override
    public void accept(Disposable disposable) throws Exception {
        ImUserOutlet.queryVerificationPolicy();
    }
}
