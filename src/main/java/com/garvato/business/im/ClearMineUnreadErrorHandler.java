/*
 * Error consumer for clearing a "mine" message's unread count in ImMyMessageCoreImpl. It only logs
 * the throwable at warn level.
 */
package com.garvato.business.im;

import com.yy.mobile.util.log.MLog;

import io.reactivex.functions.Consumer;

class ClearMineUnreadErrorHandler implements Consumer<Throwable> {

    final ImMyMessageCoreImpl owner;

    ClearMineUnreadErrorHandler(ImMyMessageCoreImpl imMyMessageCoreImpl) {
        this.owner = imMyMessageCoreImpl;
    }

    @Override
    public void accept(Throwable throwable) throws Exception {
        MLog.warn("ImMyMessageCoreImpl", "clearMineMessageUnReadCountById onError ", throwable);
    }
}
