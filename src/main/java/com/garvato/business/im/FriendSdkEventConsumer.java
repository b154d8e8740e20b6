/*
 * Passes each FriendVerificationPolicy a stream emits to ImFriendCoreImpl.setVerificationPolicy,
 * with no filtering or conversion. It does the same work as FriendProtocolEventConsumer.
 */
package com.garvato.business.im;

import com.garvato.business.im.sdkwrapper.FriendVerificationPolicy;

import io.reactivex.functions.Consumer;

class FriendSdkEventConsumer
        implements Consumer<FriendVerificationPolicy> {
    final ImFriendCoreImpl friendCore;

    FriendSdkEventConsumer(ImFriendCoreImpl imfriendcoreimpl) {
        friendCore = imfriendcoreimpl;
    }

    @Override
    public void accept(FriendVerificationPolicy friendverificationpolicy)
            throws Exception {
        friendCore.setVerificationPolicy(friendverificationpolicy);
    }
}
