/*
 * Switches from a login flag to the charge core's activity diamond Maybe. The flag's value is
 * ignored, so true and false both start the same stream.
 */
package com.garvato.business.revenue;

import io.reactivex.functions.Function;

 class ActivityDiamondStreamFunction implements Function<Boolean, io.reactivex.MaybeSource<Long>> {

    final ChargeCoreImp chargeCore;

    ActivityDiamondStreamFunction(ChargeCoreImp chargeCore) {
        this.chargeCore = chargeCore;
    }

    @Override
    public io.reactivex.MaybeSource<Long> apply(Boolean isLogin) throws Exception {
        return chargeCore.activityDiamondStream();
    }
}
