/*
 * Runnable that, when run, forwards the data of a PlayHouseIsBeSeatResp to IBroadCastClient
 * listeners as an "updateUserAtSeat" notification.
 */
package com.garvato.business.strategy.service.resp;

import com.garvato.business.broadcast.IBroadCastClient;
import com.garvato.common.core.CoreManager;

class UserAtSeatBroadcastTask implements Runnable {
    final PlayHouseIsBeSeatResp resp;

    UserAtSeatBroadcastTask(PlayHouseIsBeSeatResp resp) {
        this.resp = resp;
    }

    @Override
    public void run() {
        CoreManager.notifyClients(IBroadCastClient.class, "updateUserAtSeat", resp.getData());
    }
}
