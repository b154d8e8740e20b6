/*
 * Logs a failure while loading the friend list from the database as a warning, with the throwable
 * attached and tagged with the owning core's name.
 */
package com.garvato.business.im;

import com.yy.mobile.util.log.MLog;

import io.reactivex.functions.Consumer;

class FriendListDbErrorConsumer implements Consumer<Throwable> {
    final ImFriendCoreImpl owner;

    FriendListDbErrorConsumer(ImFriendCoreImpl owner) {
        this.owner = owner;
    }

    @Override
    public void accept(Throwable e) throws Exception {
        MLog.warn("ImFriendCoreImpl", "getFriendListFromDB#onError", e);
    }
}
