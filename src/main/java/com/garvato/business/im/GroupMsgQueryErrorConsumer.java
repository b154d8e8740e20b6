/*
 * Error handler for querying group message read info. It only logs the throwable as a warning, so
 * the stream's default error handling never sees it.
 */
package com.garvato.business.im;

import com.yy.mobile.util.log.MLog;

import io.reactivex.functions.Consumer;

class GroupMsgQueryErrorConsumer implements Consumer<Throwable> {
    final ImGroupMsgCoreImpl owner;

    GroupMsgQueryErrorConsumer(ImGroupMsgCoreImpl owner) {
        this.owner = owner;
    }

    @Override
    public void accept(Throwable e) throws Exception {
        MLog.warn("ImGroupMsgCoreImpl", "queryGroupMsgReadInfo onError", e);
    }
}
