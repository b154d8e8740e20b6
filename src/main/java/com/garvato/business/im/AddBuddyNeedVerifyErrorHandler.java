/*
 * Error consumer for the Rx call that sets whether adding a buddy needs verification. It only logs
 * the failure as a warning under the ImFriendCoreImpl tag and passes the throwable along.
 */
package com.garvato.business.im;

import com.yy.mobile.util.log.MLog;

import io.reactivex.functions.Consumer;

class AddBuddyNeedVerifyErrorHandler implements Consumer<Throwable> {
    final ImFriendCoreImpl friendCore;

    AddBuddyNeedVerifyErrorHandler(ImFriendCoreImpl friendCore) {
        this.friendCore = friendCore;
    }

    @Override
    public void accept(Throwable throwable) throws Exception {
        MLog.warn("ImFriendCoreImpl", "setAddBuddyNeedVerify failed.", throwable);
    }
}
