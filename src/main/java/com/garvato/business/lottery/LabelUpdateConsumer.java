/*
 * Applies a channel label broadcast to the core's diamond lottery status map. The map is cleared
 * and then refilled from labelStatus, keyed by top channel id. After that, clients listening on
 * IBroadCastClient are told to refresh their labels.
 */
package com.garvato.business.lottery;

import com.yy.mobile.util.FP;
import com.garvato.business.broadcast.IBroadCastClient;
import com.garvato.business.strategy.service.lottery.DiamondLotteryBCInfo;
import com.garvato.business.strategy.service.lottery.DiamondLotteryStatusInfo;
import com.garvato.common.core.CoreManager;

import io.reactivex.functions.Consumer;

class LabelUpdateConsumer implements Consumer<DiamondLotteryBCInfo> {

    final LotteryCoreImpl core;

    LabelUpdateConsumer(LotteryCoreImpl core) {
        this.core = core;
    }

    @Override
    public void accept(DiamondLotteryBCInfo info) throws Exception {
        // While the map is null nothing runs, not even the notification.
        if (core.diamondStatuses != null) {
            core.diamondStatuses.clear();
            // A null info or empty list still leaves the map cleared and sends the notification.
            // With two entries for topSid 5, the later one wins.
            if (info != null && !FP.empty(info.labelStatus)) {
                for (DiamondLotteryStatusInfo status : info.labelStatus) {
                    if (status != null) {
                        core.diamondStatuses.put(status.topSid, status);
                    }
                }
            }
            CoreManager.notifyClients(IBroadCastClient.class, "updateChannelLabel");
        }
    }
}
