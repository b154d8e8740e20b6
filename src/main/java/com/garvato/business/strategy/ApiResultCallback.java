/*
 * Bridges a JSON HTTP callback to the owning HttpStrategyApi. Errors go to postError and parsed
 * responses go to postResult. Each is tagged with the requested class and the uid given at
 * construction, so the owner can tell replies apart.
 */
package com.garvato.business.strategy;

import com.yy.mobile.http2.callback.JsonCallback;
import com.garvato.business.gamevoice.api.ApiResult;

import okhttp3.Call;

class ApiResultCallback extends JsonCallback {
    final HttpStrategyApi owner;

    final Class requested;

    final long uid;

    ApiResultCallback(HttpStrategyApi strategyApi, Class responseType, Class requested, long uid) {
        super(responseType);
        owner = strategyApi;
        this.requested = requested;
        this.uid = uid;
    }

    @Override
    public void onError(Call call, Exception exception) {
        owner.postError(exception, requested, uid);
    }

    @Override
    public void onResponse(Object obj) {
        // The raw override casts to ApiResult. A responseType that parses to anything else throws
        // ClassCastException here.
        onResponse((ApiResult) obj);
    }

    public void onResponse(ApiResult apiResult) {
        owner.postResult(apiResult, requested, uid);
    }
}
