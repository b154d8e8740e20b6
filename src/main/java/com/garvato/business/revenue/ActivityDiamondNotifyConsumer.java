/*
 * Reacts to each Long from an Rx stream by asking the charge core to notify about the activity
 * diamond; the value itself is ignored.
 */
package com.garvato.business.revenue;

import io.reactivex.functions.Consumer;

 class ActivityDiamondNotifyConsumer implements Consumer<Long> {

    final ChargeCoreImp chargeCore;

    ActivityDiamondNotifyConsumer(ChargeCoreImp chargeCore) {
        this.chargeCore = chargeCore;
    }

    @Override
    public void accept(Long l) throws Exception {
        chargeCore.notifyActivityDiamond();
    }
}
