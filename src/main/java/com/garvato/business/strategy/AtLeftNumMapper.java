/*
 * Reduces an AtApiResult to the leftNum of its data object for the HTTP path.
 */
package com.garvato.business.strategy;

import com.garvato.business.chatroom.member.AtResult;
import com.garvato.business.gamevoice.api.AtApiResult;

import io.reactivex.functions.Function;

class AtLeftNumMapper implements Function<AtApiResult, Integer> {

    final HttpStrategyApi owner;

    AtLeftNumMapper(HttpStrategyApi owner) {
        this.owner = owner;
    }

    @Override
    public Integer apply(AtApiResult apiResult) throws Exception {
        AtResult atResult = apiResult.getData();
        // Missing data yields 0 rather than a null Integer, which RxJava 2 would not allow a
        // mapper to return.
        return atResult != null ? atResult.getLeftNum() : 0;
    }
}
