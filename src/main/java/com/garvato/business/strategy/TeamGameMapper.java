/*
 * Returns the TeamGameInfo payload of a YypResponse as is; unlike several sibling mappers, it
 * neither calls onResponse nor replaces a null payload.
 */
package com.garvato.business.strategy;

import com.garvato.business.piazza.bean.TeamGameInfo;

import io.reactivex.functions.Function;

class TeamGameMapper implements Function<YypResponse<TeamGameInfo>, TeamGameInfo> {

    final LegacyStrategyRepository owner;

    TeamGameMapper(LegacyStrategyRepository owner) {
        this.owner = owner;
    }

    @Override
    public TeamGameInfo apply(YypResponse<TeamGameInfo> resp) throws Exception {
        return resp.getData();
    }
}
