/*
 * Error consumer for batch system-message writes; it only logs a warning, and the owning core's
 * cache is left as it was.
 */
package com.garvato.business.im;

import com.yy.mobile.util.log.MLog;

import io.reactivex.functions.Consumer;

class SysMessageBatchErrorHandler implements Consumer<Throwable> {
    final ImMyMessageCoreImpl messageCore;

    SysMessageBatchErrorHandler(final ImMyMessageCoreImpl messageCore) {
        this.messageCore = messageCore;
    }

    @Override
    public void accept(Throwable e) throws Exception {

        MLog.warn("ImMyMessageCoreImpl", "batchInsertOrUpdateSysMessage onError ", e);
    }
}
