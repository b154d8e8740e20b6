/*
 * Error consumer for deleting a group message. It logs at error level under the ImGroupMsgCoreImpl
 * tag, puts the captured gId and fId in the text, and passes the throwable with an empty argument
 * array.
 */
package com.garvato.business.im;

import com.yy.mobile.util.log.MLog;

import io.reactivex.functions.Consumer;

class DeleteGroupMsgErrorHandler implements Consumer<Throwable> {
    final ImGroupMsgCoreImpl groupMsgCore;
    final long gId;
    final long fId;

    DeleteGroupMsgErrorHandler(ImGroupMsgCoreImpl groupMsgCore, long gId, long fId) {
        this.groupMsgCore = groupMsgCore;
        this.gId = gId;
        this.fId = fId;
    }

    @Override
    public void accept(Throwable throwable) throws Exception {
        MLog.error("ImGroupMsgCoreImpl", "deleteGroupMsg error, gId = " + this.gId + ", fId = " + this.fId, throwable, new Object[0]);
    }
}
