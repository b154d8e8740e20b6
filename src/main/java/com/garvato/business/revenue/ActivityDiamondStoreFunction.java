/*
 * Stores each activity diamond amount in the charge core's shared activityDiamond field, then
 * passes the same value on unchanged to the next stage.
 */
package com.garvato.business.revenue;

import io.reactivex.functions.Function;

 class ActivityDiamondStoreFunction implements Function<Long, Long> {

    final ChargeCoreImp chargeCore;

    ActivityDiamondStoreFunction(ChargeCoreImp chargeCore) {
        this.chargeCore = chargeCore;
    }

    @Override
    public Long apply(Long l) throws Exception {
        chargeCore.activityDiamond = l;
        return l;
    }
}
