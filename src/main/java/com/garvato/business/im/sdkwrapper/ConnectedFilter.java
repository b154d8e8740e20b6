/*
 * Predicate that passes a PolicyResult only when its isConfirmed() returns true, the exact
 * complement of DisconnectedFilter.
 */
package com.garvato.business.im.sdkwrapper;

class ConnectedFilter implements io.reactivex.functions.Predicate<PolicyResult> {

    final com.garvato.business.im.sdkwrapper.ProtocolProcessor processor;

    ConnectedFilter(com.garvato.business.im.sdkwrapper.ProtocolProcessor processor) {
        this.processor = processor;
    }

    @Override
    public boolean test(PolicyResult policyResult) throws Exception {
        return policyResult.isConfirmed();
    }
}
