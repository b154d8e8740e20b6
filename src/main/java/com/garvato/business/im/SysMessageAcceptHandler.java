/*
 * Success consumer for accepting a system message. It ignores the emitted integer and marks the
 * captured message PASSED in memory. It then notifies IMineMessageClient listeners through
 * onUpdateSysMessageStatus with result 0, the message id and the new status.
 */
package com.garvato.business.im;

import io.reactivex.functions.Consumer;

class SysMessageAcceptHandler implements Consumer<Integer> {
    final ImMyMessageCoreImpl myMessageCore;
    final SysMessageInfo sysMsgInfo;

    SysMessageAcceptHandler(ImMyMessageCoreImpl myMessageCore, SysMessageInfo sysMessageInfo) {
        this.myMessageCore = myMessageCore;
        this.sysMsgInfo = sysMessageInfo;
    }

    @Override
    public void accept(Integer integer) throws Exception {
        this.sysMsgInfo.status = SysMessageInfo.SysMsgStatus.PASSED;
        this.myMessageCore.notifyCoreEvent(IMineMessageClient.class, "onUpdateSysMessageStatus", Integer.valueOf(0), Long.valueOf(this.sysMsgInfo.id), SysMessageInfo.SysMsgStatus.PASSED);
    }
}
