/*
 * Turns a bus DiamondResult back into either its parsed result or a thrown error.
 */
package com.garvato.business.revenue.api;

import com.garvato.business.revenue.bean.BlackDiamondApiResult;

import io.reactivex.functions.Function;

 class DiamondResultUnwrapFunction
        implements Function<RemoteActivityDiamondApi.DiamondResult, BlackDiamondApiResult> {

    final RemoteActivityDiamondApi.HttpDiamondApi api;

    DiamondResultUnwrapFunction(RemoteActivityDiamondApi.HttpDiamondApi api) {
        this.api = api;
    }

    @Override
    public BlackDiamondApiResult apply(RemoteActivityDiamondApi.DiamondResult diamondResult) throws Exception {
        final Exception error = diamondResult.error;
        if (error != null) {
            // Throwing inside map makes RxJava end the Maybe with onError carrying this same
            // exception, so an HTTP failure reaches the caller.
            throw error;
        }
        return diamondResult.result;
    }
}
