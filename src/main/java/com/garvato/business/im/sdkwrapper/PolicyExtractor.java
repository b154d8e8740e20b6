/*
 * Function that maps each PolicyResult to the FriendVerificationPolicy returned by its
 * getPolicy(), turning a stream of results into a stream of policies.
 */
package com.garvato.business.im.sdkwrapper;

class PolicyExtractor implements io.reactivex.functions.Function<PolicyResult, FriendVerificationPolicy> {

    final com.garvato.business.im.sdkwrapper.ProtocolProcessor processor;

    PolicyExtractor(com.garvato.business.im.sdkwrapper.ProtocolProcessor processor) {
        this.processor = processor;
    }

    @Override
    public FriendVerificationPolicy apply(PolicyResult policyResult) throws Exception {
        return policyResult.getPolicy();
    }
}
