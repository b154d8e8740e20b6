/*
 * Runnable that, when run, forwards the data of a PlayHouseSeatUserOpResp to IBroadCastClient
 * listeners as an "updateSeatList" notification.
 */
package com.garvato.business.strategy.service.resp;

import com.garvato.business.broadcast.IBroadCastClient;
import com.garvato.common.core.CoreManager;

class SeatListBroadcastTask implements Runnable {
    final PlayHouseSeatUserOpResp resp;
    SeatListBroadcastTask(PlayHouseSeatUserOpResp resp) {
        this.resp = resp;
    }
    @Override
    public void run() {
        // The data is read when run executes, not when the task is built.
        CoreManager.notifyClients(IBroadCastClient.class, "updateSeatList", resp.getData());
    }
}
