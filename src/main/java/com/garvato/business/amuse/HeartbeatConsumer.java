/*
 * Handles each heartbeat interval tick by looking up the user's seat again and, when one exists,
 * sending a heartbeat for that seat; a tick without a seat sends nothing, and heartbeat failures
 * go to the shared error consumer.
 */
package com.garvato.business.amuse;

import com.yy.mobile.util.log.MLog;
import com.garvato.business.amuse.bean.SeatInfo;
import com.garvato.common.core.CoreManager;
import com.garvato.common.utils.RxConsumers;

import io.reactivex.functions.Consumer;

class HeartbeatConsumer implements Consumer<Long> {
    final AmuseCoreImpl core;

    HeartbeatConsumer(AmuseCoreImpl core) {
        this.core = core;
    }

    @Override
    public void accept(Long tick) throws Exception {
        MLog.debug("AmuseCoreImpl", "trySendHeartbeat", new Object[0]);
        SeatInfo seat = this.core.getSelfSeatInfo();
        if (seat != null) {
            CoreManager.getCore(AmuseApi.class).heartbeat(seat.seatId).subscribe(RxConsumers.getEmptyConsumer(), RxConsumers.getErrorConsumer());
        }
    }
}
