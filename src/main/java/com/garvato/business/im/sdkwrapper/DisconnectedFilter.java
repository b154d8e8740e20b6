/*
 * Predicate that passes a PolicyResult only when its isConfirmed() returns false, so it and
 * ConnectedFilter split every result between them.
 */
package com.garvato.business.im.sdkwrapper;

class DisconnectedFilter implements io.reactivex.functions.Predicate<PolicyResult> {

    final com.garvato.business.im.sdkwrapper.ProtocolProcessor processor;

    DisconnectedFilter(com.garvato.business.im.sdkwrapper.ProtocolProcessor processor) {
        this.processor = processor;
    }

    @Override
    public boolean test(PolicyResult policyResult) throws Exception {
        return !policyResult.isConfirmed();
    }
}
