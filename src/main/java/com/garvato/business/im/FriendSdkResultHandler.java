package com.garvato.business.im;

import com.garvato.business.im.sdkwrapper.FriendVerificationPolicy;

import io.reactivex.functions.Consumer;

/**
 * Passes the fetched verification policy to ImFriendCoreImpl through its static setter.
 */
class FriendSdkResultHandler implements Consumer<FriendVerificationPolicy> {
    final ImFriendCoreImpl this$0;

    FriendSdkResultHandler(ImFriendCoreImpl this$0) {
        this.this$0 = this$0;
    }

    @Override
    public void accept(FriendVerificationPolicy result) throws Exception {
        this.this$0.setVerificationPolicy(result);
    }
}
