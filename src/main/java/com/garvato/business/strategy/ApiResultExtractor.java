/*
 * Rx mapping step that unwraps a RemoteApiResult into its ApiResult payload. It calls
 * throwIfFailed before the cast, so any exception thrown there becomes the stream's error instead
 * of a value.
 */
package com.garvato.business.strategy;

import com.garvato.business.gamevoice.api.ApiResult;

import io.reactivex.functions.Function;

class ApiResultExtractor implements Function {
    final HttpStrategyApi owner;

    ApiResultExtractor(HttpStrategyApi strategyApi) {
        super();
        owner = strategyApi;
    }

    public ApiResult apply(RemoteApiResult remoteApiResult)
            throws Exception {
        remoteApiResult.throwIfFailed();
        return (ApiResult) remoteApiResult.data;
    }

    /**
     * Raw Function entry point, which only casts and forwards to the typed overload.
     */
    @Override
    public Object apply(Object obj)
            throws Exception {
        return apply((RemoteApiResult) obj);
    }
}
