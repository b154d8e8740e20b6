/*
 * Logs a failed friend-list deletion as a warning together with the throwable; it neither retries
 * nor changes any state.
 */
package com.garvato.business.im;

import com.yy.mobile.util.log.MLog;

import io.reactivex.functions.Consumer;

class DelFriendListErrorHandler implements Consumer<Throwable> {
    final ImFriendCoreImpl owner;

    DelFriendListErrorHandler(ImFriendCoreImpl owner) {
        this.owner = owner;
    }

    @Override
    public void accept(Throwable throwable) throws Exception {
        MLog.warn("ImFriendCoreImpl", "delFriendList failed.", throwable);
    }
}
