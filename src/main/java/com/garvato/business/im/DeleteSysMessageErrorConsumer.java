/*
 * Handles a failed system-message deletion. It logs the error, then passes the Throwable to
 * IImDbClient listeners as the onBatchDeleteSysMessage event through the ImMyMessageCoreImpl it
 * was built with.
 */
package com.garvato.business.im;

import com.yy.mobile.util.log.MLog;

import io.reactivex.functions.Consumer;

/**
 * 删除系统信息表的信息失败
 */
class DeleteSysMessageErrorConsumer implements Consumer<Throwable> {
    final ImMyMessageCoreImpl imDbCore;

    DeleteSysMessageErrorConsumer(ImMyMessageCoreImpl imDbCore) {
        this.imDbCore = imDbCore;
    }

    @Override
    public void accept(Throwable throwable) throws Exception {
        MLog.info(this, "deleteSysMessageById failed: ", throwable);
        imDbCore.notifyCoreEvent(IImDbClient.class,  "onBatchDeleteSysMessage", throwable);
    }
}
