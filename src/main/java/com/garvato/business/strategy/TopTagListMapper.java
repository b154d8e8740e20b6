package com.garvato.business.strategy;

import com.garvato.business.amuse.bean.TopTagInfo;

import io.reactivex.functions.Function;

import java.util.List;

/**
 * Unwraps the tag list with no null check; a null list goes to the mapper's caller unchanged.
 */
class TopTagListMapper implements Function<YypResponse<List<TopTagInfo>>, List<TopTagInfo>> {

    final LegacyStrategyRepository owner;

    TopTagListMapper(LegacyStrategyRepository owner) {
        this.owner = owner;
    }

    @Override
    public List<TopTagInfo> apply(YypResponse<List<TopTagInfo>> resp) throws Exception {
        return resp.getData();
    }
}
