/*
 * Error handler that logs a failed getMyFriendVerificationPolicy call as a warning with its
 * throwable. It changes no verification policy state.
 */
package com.garvato.business.im;

import com.yy.mobile.util.log.MLog;

import io.reactivex.functions.Consumer;

class FriendVerificationPolicyErrorConsumer
        implements Consumer<Throwable> {
    final ImFriendCoreImpl friendCore;

    FriendVerificationPolicyErrorConsumer(ImFriendCoreImpl imfriendcoreimpl) {
        friendCore = imfriendcoreimpl;
    }

    @Override
    public void accept(Throwable throwable)
            throws Exception {
        MLog.warn("ImFriendCoreImpl", "getMyFriendVerificationPolicy failed.", throwable);
    }
}
