package com.garvato.business.im;

import io.reactivex.functions.Consumer;

/**
 * On success, stores the new reserve3 on the in-memory message and broadcasts it along with the
 * message id.
 */
class SysMessageReserve3Handler implements Consumer<Integer> {
    final ImMyMessageCoreImpl this$0;
    final SysMessageInfo val$sysMsgInfo;
    final String val$reserve3;

    SysMessageReserve3Handler(ImMyMessageCoreImpl this$0, SysMessageInfo sysMessageInfo, String reserve3) {
        this.this$0 = this$0;
        this.val$sysMsgInfo = sysMessageInfo;
        this.val$reserve3 = reserve3;
    }

    @Override
    public void accept(Integer integer) throws Exception {
        this.val$sysMsgInfo.reserve3 = this.val$reserve3;
        this.this$0.notifyCoreEvent(IMineMessageClient.class, "onUpdateSystemMsgReserve3", Long.valueOf(this.val$sysMsgInfo.id), this.val$reserve3);
    }
}
