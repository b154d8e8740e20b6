/*
 * Wraps one FriendVerificationPolicy value passed to the constructor and returned by getSdkResult.
 */
package com.garvato.business.im.event;

import com.garvato.business.im.sdkwrapper.FriendVerificationPolicy;

public final class SdkResultEventArgs {

    private final FriendVerificationPolicy sdkResult;

    public SdkResultEventArgs(FriendVerificationPolicy restCause) {
        this.sdkResult = restCause;
    }

    public FriendVerificationPolicy getSdkResult() {
        return sdkResult;
    }
}
