/*
 * Unwraps a YYP splash response for a Maybe. The response's own onResponse step runs before its
 * data is read, and any exception it throws propagates out of apply and fails the Maybe.
 */
package com.garvato.business.strategy;

import com.garvato.business.splash.SplashInfo;

import io.reactivex.functions.Function;

class SplashInfoMapper implements Function<YypResponse<SplashInfo>, SplashInfo> {

    final LegacyStrategyRepository repository;

    SplashInfoMapper(LegacyStrategyRepository repository) {
        this.repository = repository;
    }

    @Override
    public SplashInfo apply(YypResponse<SplashInfo> o) throws Exception {

        o.onResponse();

        return o.getData();
    }
}
