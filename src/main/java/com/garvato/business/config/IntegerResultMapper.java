/*
 * Takes the Integer out of an IntegerApiResult for the HTTP route of the accompaniment query. If
 * getData returns null, RxJava's map fails the Maybe with a NullPointerException rather than
 * completing it empty.
 */
package com.garvato.business.config;

import com.garvato.business.gamevoice.api.IntegerApiResult;

class IntegerResultMapper implements io.reactivex.functions.Function<IntegerApiResult, Integer> {

    final AccompanimentConfigHandler.HttpAccompanimentHandler owner;

    IntegerResultMapper(AccompanimentConfigHandler.HttpAccompanimentHandler httpAccompanimentHandler) {
        this.owner = httpAccompanimentHandler;
    }

    @Override
    public Integer apply(IntegerApiResult integerApiResult) throws Exception {
        return integerApiResult.getData();
    }
}
