/*
 * Runnable that, when run, sends its SeatInfo to IBroadCastClient listeners as an "updateSeatInfo"
 * notification. It is built with a heartbeat broadcast response, and SeatOpBroadcastTask sends the
 * same event.
 */
package com.garvato.business.strategy.service.resp;

import com.garvato.business.amuse.bean.SeatInfo;
import com.garvato.business.broadcast.IBroadCastClient;
import com.garvato.common.core.CoreManager;

class SeatInfoBroadcastTask implements Runnable {
    final PlayHouseHeartbeatBCResp resp;
    final SeatInfo seatInfo;

    SeatInfoBroadcastTask(PlayHouseHeartbeatBCResp resp, SeatInfo seatInfo) {
        this.resp = resp;
        this.seatInfo = seatInfo;
    }

    @Override
    public void run() {
        CoreManager.notifyClients(IBroadCastClient.class, "updateSeatInfo", seatInfo);
    }
}
