/*
 * Error consumer for batch inserts or updates of the user's own messages; it logs the throwable as
 * a warning and does nothing else.
 */
package com.garvato.business.im;

import com.yy.mobile.util.log.MLog;

import io.reactivex.functions.Consumer;

class MyMessageBatchErrorHandler implements Consumer<Throwable> {
    final ImMyMessageCoreImpl messageCore;

    MyMessageBatchErrorHandler(final ImMyMessageCoreImpl messageCore) {
        this.messageCore = messageCore;
    }

    @Override
    public void accept(Throwable e) throws Exception {
        // The error is swallowed here, so the stream ends quietly and nothing is retried.
        MLog.warn("ImMyMessageCoreImpl", "batchInsertOrUpdateMineMessage onError ", e);
    }
}
