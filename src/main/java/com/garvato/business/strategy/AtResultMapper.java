/*
 * Runs the response's onResponse hook, then returns its AtResult payload, substituting a fresh
 * empty AtResult when the payload is null so a value is still emitted.
 */
package com.garvato.business.strategy;

import com.garvato.business.chatroom.member.AtResult;

import io.reactivex.functions.Function;

class AtResultMapper implements Function<YypResponse<AtResult>, AtResult> {

    final LegacyStrategyRepository owner;

    AtResultMapper(LegacyStrategyRepository owner) {
        this.owner = owner;
    }

    @Override
    public AtResult apply(YypResponse<AtResult> resp) throws Exception {
        resp.onResponse();
        AtResult data = resp.getData();
        return data == null ? new AtResult() : data;
    }
}
