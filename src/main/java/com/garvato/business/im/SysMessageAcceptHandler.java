package com.garvato.business.im;

import io.reactivex.functions.Consumer;

/**
 * On success, marks the system message PASSED in memory and then notifies listeners with result
 * code 0.
 */
class SysMessageAcceptHandler implements Consumer<Integer> {
    final ImMyMessageCoreImpl this$0;
    final SysMessageInfo val$sysMsgInfo;

    SysMessageAcceptHandler(ImMyMessageCoreImpl this$0, SysMessageInfo sysMessageInfo) {
        this.this$0 = this$0;
        this.val$sysMsgInfo = sysMessageInfo;
    }

    @Override
    public void accept(Integer integer) throws Exception {
        this.val$sysMsgInfo.status = SysMessageInfo.SysMsgStatus.PASSED;
        this.this$0.notifyCoreEvent(IMineMessageClient.class, "onUpdateSysMessageStatus", Integer.valueOf(0), Long.valueOf(this.val$sysMsgInfo.id), SysMessageInfo.SysMsgStatus.PASSED);
    }
}
