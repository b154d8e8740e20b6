/*
 * Success consumer for deleting a system message. It logs the affected row count and notifies
 * IImDbClient listeners with onDeleteSysMessageById, the message id and null.
 */
package com.garvato.business.im;

import com.yy.mobile.util.log.MLog;

import io.reactivex.functions.Consumer;

class SysMsgDeleteHandler implements Consumer<Integer> {
    final ImMyMessageCoreImpl owner;
    final long sysMsgId;

    SysMsgDeleteHandler(ImMyMessageCoreImpl imMyMessageCoreImpl, long sysMsgId) {
        this.owner = imMyMessageCoreImpl;
        this.sysMsgId = sysMsgId;
    }

    @Override
    public void accept(Integer effectCount) throws Exception {
        MLog.info(this, "deleteSysMessageById succeeded,effectCount=%d", effectCount);
        // The event is sent whatever effectCount is, including 0.
        this.owner.notifyCoreEvent(IImDbClient.class, "onDeleteSysMessageById", Long.valueOf(this.sysMsgId), null);
    }
}
