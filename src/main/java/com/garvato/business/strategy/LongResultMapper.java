/*
 * Runs the response's onResponse hook and returns its Long payload; a null payload becomes 0, so
 * downstream always receives a number.
 */
package com.garvato.business.strategy;

import io.reactivex.functions.Function;

class LongResultMapper implements Function<YypResponse<Long>, Long> {

    final LegacyStrategyRepository owner;

    LongResultMapper(LegacyStrategyRepository owner) {
        this.owner = owner;
    }

    @Override
    public Long apply(YypResponse<Long> resp) throws Exception {
        resp.onResponse();
        Long data = resp.getData();
        return data == null ? new Long(0) : data;
    }
}
