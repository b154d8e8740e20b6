/*
 * On a failed delete, logs a warning and notifies IMineMessageClient listeners through
 * onDeleteMineMessage with code 1 and the message id, where the success consumer sends code 0.
 */
package com.garvato.business.im;

import com.yy.mobile.util.log.MLog;

import io.reactivex.functions.Consumer;

class DeleteMineMessageErrorHandler implements Consumer<Throwable> {
    final ImMyMessageCoreImpl owner;
    final long id;

    DeleteMineMessageErrorHandler(ImMyMessageCoreImpl owner, long id) {
        this.owner = owner;
        this.id = id;
    }

    @Override
    public void accept(Throwable throwable) throws Exception {
        MLog.warn("ImMyMessageCoreImpl", "deleteMineMessageById onError ", throwable);
        owner.notifyCoreEvent(IMineMessageClient.class, "onDeleteMineMessage", Integer.valueOf(1), Long.valueOf(id));
    }
}
