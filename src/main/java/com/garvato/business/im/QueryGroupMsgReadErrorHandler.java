/*
 * If reading stored group read info fails, logs a warning and falls back to the owner's
 * getAllGroupMsgReadCnt, so the read counts are still requested.
 */
package com.garvato.business.im;

import com.yy.mobile.util.log.MLog;

import io.reactivex.functions.Consumer;

class QueryGroupMsgReadErrorHandler implements Consumer<Throwable> {
    final ImGroupMsgCoreImpl owner;

    QueryGroupMsgReadErrorHandler(ImGroupMsgCoreImpl owner) {
        this.owner = owner;
    }

    @Override
    public void accept(Throwable throwable) throws Exception {
        MLog.warn("ImGroupMsgCoreImpl", "queryAllGroupMsgReadInfo onError", throwable);
        owner.getAllGroupMsgReadCnt();
    }
}
