/*
 * Extracts the leftNum count from an AtResult; the input must be non-null, since getLeftNum is
 * called on it directly.
 */
package com.garvato.business.strategy;

import com.garvato.business.chatroom.member.AtResult;

import io.reactivex.functions.Function;

class AtResultLeftNumMapper implements Function<AtResult, Integer> {

    final LegacyStrategyRepository owner;

    AtResultLeftNumMapper(LegacyStrategyRepository owner) {
        this.owner = owner;
    }

    @Override
    public Integer apply(AtResult it) throws Exception {
        return it.getLeftNum();
    }
}
