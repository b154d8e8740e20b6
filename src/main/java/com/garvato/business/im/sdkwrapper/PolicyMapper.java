/*
 * Extracts the FriendVerificationPolicy from a PolicyResult, ignoring its confirmed flag, as the
 * last step of getMyFriendVerificationPolicy.
 */
package com.garvato.business.im.sdkwrapper;

import io.reactivex.functions.Function;

class PolicyMapper implements Function<PolicyResult, FriendVerificationPolicy> {

    final ProtocolProcessor processor;

    PolicyMapper(ProtocolProcessor processor) {
        this.processor = processor;
    }

    @Override
    public FriendVerificationPolicy apply(PolicyResult result) throws Exception {
        return result.getPolicy();
    }
}
