/*
 * Runnable that, when run, sends its SeatInfo to IBroadCastClient listeners as an "updateSeatInfo"
 * notification. It carries a seat-operation response, and SeatInfoBroadcastTask sends the same
 * event from heartbeats.
 */
package com.garvato.business.strategy.service.resp;

import com.garvato.business.amuse.bean.SeatInfo;
import com.garvato.business.broadcast.IBroadCastClient;
import com.garvato.common.core.CoreManager;

class SeatOpBroadcastTask implements Runnable {
    final PlayHouseSeatOpResp resp;
    final SeatInfo seatInfo;

    SeatOpBroadcastTask(PlayHouseSeatOpResp resp, SeatInfo seatInfo) {
        this.resp = resp;
        this.seatInfo = seatInfo;
    }

    @Override
    public void run() {
        CoreManager.notifyClients(IBroadCastClient.class, "updateSeatInfo", seatInfo);
    }
}
