/*
 * Error consumer for the batch delete of "mine" messages in ImMyMessageCoreImpl. It only logs the
 * throwable with its stack trace at warn level.
 */
package com.garvato.business.im;

import com.yy.mobile.util.log.MLog;

import io.reactivex.functions.Consumer;

class BatchDeleteErrorHandler implements Consumer<Throwable> {

    final ImMyMessageCoreImpl owner;

    BatchDeleteErrorHandler(ImMyMessageCoreImpl imMyMessageCoreImpl) {
        this.owner = imMyMessageCoreImpl;
    }

    @Override
    public void accept(Throwable throwable) throws Exception {
        MLog.warn("ImMyMessageCoreImpl", "batchDeleteMineMessageByList onError ", throwable);
    }
}
