/*
 * Error consumer for the Rx call that sets the add-buddy question limit. It only logs the failure
 * as a warning under the ImFriendCoreImpl tag and passes the throwable along.
 */
package com.garvato.business.im;

import com.yy.mobile.util.log.MLog;

import io.reactivex.functions.Consumer;

class AddBuddyQuestionLimitErrorHandler implements Consumer<Throwable> {
    final ImFriendCoreImpl friendCore;

    AddBuddyQuestionLimitErrorHandler(ImFriendCoreImpl friendCore) {
        this.friendCore = friendCore;
    }

    @Override
    public void accept(Throwable throwable) throws Exception {
        MLog.warn("ImFriendCoreImpl", "setAddBuddyQuestionLimit failed.", throwable);
    }
}
