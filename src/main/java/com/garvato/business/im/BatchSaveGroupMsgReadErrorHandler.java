/*
 * Logs a failed batch save of group message read info as a warning, passing the throwable so its
 * stack trace is kept.
 */
package com.garvato.business.im;

import com.yy.mobile.util.log.MLog;

import io.reactivex.functions.Consumer;

class BatchSaveGroupMsgReadErrorHandler implements Consumer<Throwable> {
    final ImGroupMsgCoreImpl owner;

    BatchSaveGroupMsgReadErrorHandler(ImGroupMsgCoreImpl owner) {
        this.owner = owner;
    }

    @Override
    public void accept(Throwable throwable) throws Exception {
        MLog.warn("ImGroupMsgCoreImpl", "batchSaveGroupMsgReadInfo onError", throwable);
    }
}
