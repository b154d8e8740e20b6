/*
 * Error handler for saving group messages. It logs the throwable at error level under the
 * ImGroupMsgCoreImpl tag and takes no recovery step.
 */
package com.garvato.business.im;

import com.yy.mobile.util.log.MLog;

import io.reactivex.functions.Consumer;

class SaveGroupMsgErrorConsumer
        implements Consumer<Throwable> {
    final ImGroupMsgCoreImpl groupMsgCore;

    SaveGroupMsgErrorConsumer(ImGroupMsgCoreImpl imgroupmsgcoreimpl) {
        groupMsgCore = imgroupmsgcoreimpl;
    }

    @Override
    public void accept(Throwable throwable)
            throws Exception {
        MLog.error("ImGroupMsgCoreImpl", "saveGroupMsg error=", throwable, new Object[0]);
    }
}
