/*
 * Error handler for updateWelcomeClickTimes. It logs the throwable at info level rather than as a
 * warning or error, and changes no state.
 */
package com.garvato.business.im;

import com.yy.mobile.util.log.MLog;

import io.reactivex.functions.Consumer;

class UpdateWelcomeErrorConsumer
        implements Consumer<Throwable> {
    final ImGroupMsgCoreImpl groupMsgCore;

    UpdateWelcomeErrorConsumer(ImGroupMsgCoreImpl imgroupmsgcoreimpl) {
        groupMsgCore = imgroupmsgcoreimpl;
    }

    @Override
    public void accept(Throwable throwable)
            throws Exception {
        MLog.info("ImGroupMsgCoreImpl", "updateWelcomeClickTimes error: %s", throwable);
    }
}
