/*
 * Unwraps a LongApiResult to its Long data and substitutes 0 when the data is null, because a null
 * returned from an RxJava map function would fail the stream.
 */
package com.garvato.business.strategy;

import com.garvato.business.gamevoice.api.LongApiResult;

import io.reactivex.functions.Function;

class LongApiResultMapper implements Function<LongApiResult, Long> {
    final HttpStrategy strategy;

    LongApiResultMapper(HttpStrategy strategy) {
        this.strategy = strategy;
    }

    @Override
    public Long apply(LongApiResult o) throws Exception {

        Long data = o.getData();

        if(data != null){
            return data;
        }

        return 0L;
    }
}
