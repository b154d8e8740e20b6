/*
 * Extracts the total amount from a GetActivityDiamondResp, letting getActivityDiamond turn the
 * protobuf reply into a plain Long value for its Maybe.
 */
package com.garvato.business.revenue.api;

import com.garvato.business.strategy.service.resp.GetActivityDiamondResp;

import io.reactivex.functions.Function;

 class ActivityAmountFunction
        implements Function<GetActivityDiamondResp, Long> {

    final RemoteActivityDiamondApi.HttpDiamondApi api;

    ActivityAmountFunction(RemoteActivityDiamondApi.HttpDiamondApi api) {
        this.api = api;
    }

    @Override
    public Long apply(GetActivityDiamondResp getActivityDiamondResp) throws Exception {
        return getActivityDiamondResp.getTotalAmount();
    }
}
