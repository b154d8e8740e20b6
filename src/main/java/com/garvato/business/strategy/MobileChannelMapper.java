/*
 * Runs the response's onResponse hook and returns its MobileChannelInfo unchanged; unlike the
 * String, Long and AtResult mappers, it substitutes no default for a null payload.
 */
package com.garvato.business.strategy;

import com.garvato.business.gamevoice.channel.MobileChannelInfo;

import io.reactivex.functions.Function;

class MobileChannelMapper implements Function<YypResponse<MobileChannelInfo>, MobileChannelInfo> {

    final LegacyStrategyRepository owner;

    MobileChannelMapper(LegacyStrategyRepository owner) {
        this.owner = owner;
    }

    @Override
    public MobileChannelInfo apply(YypResponse<MobileChannelInfo> resp) throws Exception {
        resp.onResponse();
        return resp.getData();
    }
}
