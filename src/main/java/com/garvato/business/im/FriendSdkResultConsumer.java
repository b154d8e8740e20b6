/*
 * Success consumer for a friend verification policy result. It hands the received
 * FriendVerificationPolicy straight to the friend core's setVerificationPolicy.
 */
package com.garvato.business.im;

import com.garvato.business.im.sdkwrapper.FriendVerificationPolicy;

import io.reactivex.functions.Consumer;

class FriendSdkResultConsumer implements Consumer<FriendVerificationPolicy> {
    final ImFriendCoreImpl friendCore;

    FriendSdkResultConsumer(ImFriendCoreImpl friendCore) {
        this.friendCore = friendCore;
    }

    @Override
    public void accept(FriendVerificationPolicy result) throws Exception {
        this.friendCore.setVerificationPolicy(result);
    }
}
