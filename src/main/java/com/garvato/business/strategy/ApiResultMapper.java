/*
 * Rx map step that unwraps an ApiResult to its data and throws the shared
 * HttpStrategyApi.dataError when that data is null.
 */
package com.garvato.business.strategy;

import com.garvato.business.gamevoice.api.ApiResult;

import io.reactivex.functions.Function;

class ApiResultMapper implements Function {
    final HttpStrategyApi api;

    ApiResultMapper(HttpStrategyApi httpStrategyApi) {
        this.api = httpStrategyApi;
    }

    public Object apply(ApiResult apiResult) throws Exception {
        Object data = apiResult.getData();
        if (data != null) {
            return data;
        }
        throw HttpStrategyApi.dataError;
    }

    @Override
    public Object apply(Object o) throws Exception {
        // Raw Function entry point; an input that is not an ApiResult fails with
        // ClassCastException.
        return apply((ApiResult) o);
    }
}
