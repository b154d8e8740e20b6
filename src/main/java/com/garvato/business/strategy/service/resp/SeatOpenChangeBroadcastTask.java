/*
 * Runnable that UpdateFunnySeatBoardResp.onResponse posts after a successful response. When run,
 * it sends that response's SeatOpenInfo data to IBroadCastClient listeners as "onSeatOpenChange".
 */
package com.garvato.business.strategy.service.resp;

import com.garvato.business.broadcast.IBroadCastClient;
import com.garvato.common.core.CoreManager;

class SeatOpenChangeBroadcastTask implements Runnable {
    final UpdateFunnySeatBoardResp resp;

    SeatOpenChangeBroadcastTask(UpdateFunnySeatBoardResp resp) {
        this.resp = resp;
    }

    @Override
    public void run() {
        CoreManager.notifyClients(IBroadCastClient.class, "onSeatOpenChange", resp.getData());
    }
}
