/*
 * Error handler for an add-friend stream: each throwable it receives is logged at warn level, with
 * its stack trace, and nothing else happens.
 */
package com.garvato.business.im;

import com.yy.mobile.util.log.MLog;

import io.reactivex.functions.Consumer;

class AddFriendErrorConsumer implements Consumer<Throwable> {
    final ImFriendCoreImpl callback;

    AddFriendErrorConsumer(ImFriendCoreImpl callback) {
        this.callback = callback;
    }

    @Override
    public void accept(Throwable error) throws Exception {
        MLog.warn("ImFriendCoreImpl", "addFriend failed.", error);
    }
}
