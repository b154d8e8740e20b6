package com.garvato.business.im;

import com.yy.mobile.util.log.MLog;

import io.reactivex.functions.Consumer;

/**
 * Logs a failed deleteGroupMsg call together with the group and folder ids so the failure can be
 * traced.
 */
class DeleteGroupMsgErrorHandler implements Consumer<Throwable> {
    final ImGroupMsgCoreImpl this$0;
    final long val$gId;
    final long val$fId;

    DeleteGroupMsgErrorHandler(ImGroupMsgCoreImpl this$0, long gId, long fId) {
        this.this$0 = this$0;
        this.val$gId = gId;
        this.val$fId = fId;
    }

    @Override
    public void accept(Throwable throwable) throws Exception {
        MLog.error("ImGroupMsgCoreImpl", "deleteGroupMsg error, gId = " + this.val$gId + ", fId = " + this.val$fId, throwable, new Object[0]);
    }
}
