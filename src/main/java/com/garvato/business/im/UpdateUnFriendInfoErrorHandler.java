/*
 * Logs an updateUnFriendInfoList failure as an error, with the throwable and an empty
 * format-argument array; nothing is retried.
 */
package com.garvato.business.im;

import com.yy.mobile.util.log.MLog;

import io.reactivex.functions.Consumer;

class UpdateUnFriendInfoErrorHandler implements Consumer<Throwable> {
    final ImFriendCoreImpl owner;

    UpdateUnFriendInfoErrorHandler(ImFriendCoreImpl owner) {
        this.owner = owner;
    }

    @Override
    public void accept(Throwable throwable) throws Exception {
        MLog.error("ImFriendCoreImpl", "updateUnFriendInfoList failed.", throwable, new Object[0]);
    }
}
