/*
 * Immutable pairing of a verification policy with a confirmed flag; the constructor takes the flag
 * first and the policy second.
 */
package com.garvato.business.im.sdkwrapper;

final class PolicyResult {
    private final FriendVerificationPolicy policy;
    private final boolean confirmed;

    PolicyResult(boolean confirmed, FriendVerificationPolicy policy) {
        this.policy = policy;
        this.confirmed = confirmed;
    }

    public FriendVerificationPolicy getPolicy() {
        return this.policy;
    }

    public boolean isConfirmed() {
        return this.confirmed;
    }
}
