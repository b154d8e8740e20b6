/*
 * Error handler for an Rx stream. It logs any Throwable as a warning under the ImFriendCoreImpl
 * tag, saying setAddBuddyNeedVerify failed, and changes no state.
 */
package com.garvato.business.im;

import com.yy.mobile.util.log.MLog;

import io.reactivex.functions.Consumer;

class SetBuddyVerifyErrorLogConsumer
        implements Consumer<Throwable> {
    final ImFriendCoreImpl friendCore;

    SetBuddyVerifyErrorLogConsumer(ImFriendCoreImpl imfriendcoreimpl) {
        friendCore = imfriendcoreimpl;
    }

    @Override
    public void accept(Throwable throwable)
            throws Exception {
        MLog.warn("ImFriendCoreImpl", "setAddBuddyNeedVerify failed.", throwable);
    }
}
