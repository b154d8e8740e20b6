/*
 * Reads the amount out of a parsed black diamond result.
 */
package com.garvato.business.revenue.api;

import com.garvato.business.revenue.bean.BlackDiamond;
import com.garvato.business.revenue.bean.BlackDiamondApiResult;

import io.reactivex.functions.Function;

 class BlackDiamondAmountFunction
        implements Function<BlackDiamondApiResult, Long> {

    final RemoteActivityDiamondApi.HttpDiamondApi api;

    BlackDiamondAmountFunction(RemoteActivityDiamondApi.HttpDiamondApi api) {
        this.api = api;
    }

    @Override
    public Long apply(BlackDiamondApiResult apiResult) throws Exception {
        BlackDiamond blackDiamond = apiResult.getData();
        if (blackDiamond != null) {
            return blackDiamond.getAmount();
        } else {
            // A reply whose data field is null counts as zero diamonds, so callers see 0 instead
            // of an error or an empty Maybe.
            return 0L;
        }
    }
}
