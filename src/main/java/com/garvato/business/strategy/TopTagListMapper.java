package com.garvato.business.strategy;

import com.garvato.business.amuse.bean.TopTagInfo;

import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;

/**
 * Unwraps the tag list; a null list is passed on as an empty list.
 */
class TopTagListMapper implements Function<YypResponse<List<TopTagInfo>>, List<TopTagInfo>> {

    final LegacyStrategyRepository owner;

    TopTagListMapper(LegacyStrategyRepository owner) {
        this.owner = owner;
    }

    @Override
    public List<TopTagInfo> apply(YypResponse<List<TopTagInfo>> resp) throws Exception {
        List<TopTagInfo> data = resp.getData();
        return data != null ? data : new ArrayList<TopTagInfo>();
    }
}
