/*
 * Consumer that ignores the Disposable it receives and, on every call, asks the processor to apply
 * the stored friend verification policy through doSetMyFriendVerificationPolicy.
 */
package com.garvato.business.im.sdkwrapper;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

class FriendPolicySetter implements Consumer<Disposable> {

    final com.garvato.business.im.sdkwrapper.ProtocolProcessor processor;

    final FriendVerificationPolicy policy;

    FriendPolicySetter(com.garvato.business.im.sdkwrapper.ProtocolProcessor processor, FriendVerificationPolicy policy) {
        this.processor = processor;
        this.policy = policy;
    }

    @Override
    public void accept(Disposable disposable) throws Exception {
        processor.doSetMyFriendVerificationPolicy(policy);
    }
}
