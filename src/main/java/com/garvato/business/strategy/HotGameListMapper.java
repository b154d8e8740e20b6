package com.garvato.business.strategy;

import com.garvato.business.piazza.bean.TeamGameInfo;
import com.garvato.business.strategy.service.resp.QueryHotGameTop4Resp;

import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;

/**
 * Unwraps the hot-game response into its list; a null data value is passed on as an empty list.
 */
class HotGameListMapper implements Function<QueryHotGameTop4Resp, List<TeamGameInfo>> {

    final LegacyStrategyRepository owner;

    HotGameListMapper(LegacyStrategyRepository owner) {
        this.owner = owner;
    }

    @Override
    public List<TeamGameInfo> apply(QueryHotGameTop4Resp resp) throws Exception {
        List<TeamGameInfo> data = resp.getData();
        return data != null ? data : new ArrayList<TeamGameInfo>();
    }
}
