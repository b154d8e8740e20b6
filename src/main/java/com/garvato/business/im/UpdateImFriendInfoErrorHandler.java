/*
 * Logs a failed update of the friend info cache as an error, with the throwable and an empty
 * format-argument array; nothing is retried.
 */
package com.garvato.business.im;

import com.yy.mobile.util.log.MLog;

import io.reactivex.functions.Consumer;

class UpdateImFriendInfoErrorHandler implements Consumer<Throwable> {
    final ImFriendCoreImpl owner;

    UpdateImFriendInfoErrorHandler(ImFriendCoreImpl owner) {
        this.owner = owner;
    }

    @Override
    public void accept(Throwable throwable) throws Exception {
        MLog.error("ImFriendCoreImpl", "updateImFriendInfoCache failed.", throwable, new Object[0]);
    }
}
