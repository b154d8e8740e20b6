/*
 * Error handler for saving group message read info. It only logs the throwable as a warning, so
 * the stream's default error handling never sees it.
 */
package com.garvato.business.im;

import com.yy.mobile.util.log.MLog;

import io.reactivex.functions.Consumer;

class GroupMsgReadErrorConsumer implements Consumer<Throwable> {
    final ImGroupMsgCoreImpl owner;

    GroupMsgReadErrorConsumer(ImGroupMsgCoreImpl owner) {
        this.owner = owner;
    }

    @Override
    public void accept(Throwable e) throws Exception {
        MLog.warn("ImGroupMsgCoreImpl", "saveGroupMsgReadInfo onError", e);
    }
}
