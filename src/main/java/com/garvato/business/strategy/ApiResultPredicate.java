package com.garvato.business.strategy;

import io.reactivex.functions.Predicate;

/**
 * Rx filter that lets a RemoteApiResult through only when its type check for the stored class
 * passes and its request check for the stored uid also passes. The uid check is skipped once the
 * type check fails.
 */
class ApiResultPredicate implements Predicate<RemoteApiResult> {
    final HttpStrategyApi owner;

    final Class type;

    final long uid;

    ApiResultPredicate(HttpStrategyApi strategyApi, Class type, long uid) {
        super();
        owner = strategyApi;
        this.type = type;
        this.uid = uid;
    }

    @Override
    public boolean test(RemoteApiResult remoteApiResult)
            throws Exception {
        return remoteApiResult.isOfType(type) && remoteApiResult.matchesRequest(uid);
    }
}
