/*
 * Success consumer for approving a system message. It ignores the integer result and sets status
 * PASSED on the held SysMessageInfo in place. It then notifies IMineMessageClient with 0, the
 * message id and PASSED.
 */
package com.garvato.business.im;

import io.reactivex.functions.Consumer;

class SysMsgPassHandler implements Consumer<Integer> {
    final ImMyMessageCoreImpl owner;
    final SysMessageInfo info;

    SysMsgPassHandler(ImMyMessageCoreImpl imMyMessageCoreImpl, SysMessageInfo sysMessageInfo) {
        this.owner = imMyMessageCoreImpl;
        this.info = sysMessageInfo;
    }

    @Override
    public void accept(Integer result) throws Exception {
        this.info.status = SysMessageInfo.SysMsgStatus.PASSED;
        this.owner.notifyCoreEvent(IMineMessageClient.class, "onUpdateSysMessageStatus", 0, Long.valueOf(this.info.id), SysMessageInfo.SysMsgStatus.PASSED);
    }
}
