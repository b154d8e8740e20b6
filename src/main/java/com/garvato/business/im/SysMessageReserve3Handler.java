/*
 * Success consumer for changing a system message's reserve3. It ignores the emitted integer and
 * copies the new value onto the captured message in memory. It then notifies IMineMessageClient
 * listeners through onUpdateSystemMsgReserve3 with the message id and the value.
 */
package com.garvato.business.im;

import io.reactivex.functions.Consumer;

class SysMessageReserve3Handler implements Consumer<Integer> {
    final ImMyMessageCoreImpl myMessageCore;
    final SysMessageInfo sysMsgInfo;
    final String newReserve3;

    SysMessageReserve3Handler(ImMyMessageCoreImpl myMessageCore, SysMessageInfo sysMessageInfo, String reserve3) {
        this.myMessageCore = myMessageCore;
        this.sysMsgInfo = sysMessageInfo;
        this.newReserve3 = reserve3;
    }

    @Override
    public void accept(Integer integer) throws Exception {
        // The field is set before the event is sent, so listeners that read the message see the
        // new value.
        this.sysMsgInfo.reserve3 = this.newReserve3;
        this.myMessageCore.notifyCoreEvent(IMineMessageClient.class, "onUpdateSystemMsgReserve3", Long.valueOf(this.sysMsgInfo.id), this.newReserve3);
    }
}
