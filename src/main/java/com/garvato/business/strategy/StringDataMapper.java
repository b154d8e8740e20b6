/*
 * Runs the response's onResponse hook and returns its String payload, turning a null payload into
 * an empty string so a value is still emitted.
 */
package com.garvato.business.strategy;

import io.reactivex.functions.Function;

class StringDataMapper implements Function<YypResponse<String>, String> {

    final LegacyStrategyRepository owner;

    StringDataMapper(LegacyStrategyRepository owner) {
        this.owner = owner;
    }

    @Override
    public String apply(YypResponse<String> yypResponse) throws Exception {
        yypResponse.onResponse();
        String data = yypResponse.getData();
        return data == null ? "" : data;
    }
}
