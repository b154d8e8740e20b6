package com.garvato.business.im;

import com.yy.mobile.util.log.MLog;

import io.reactivex.functions.Consumer;

/**
 * Logs a failed database delete of a removed friend; the local removal goes on regardless.
 */
class DelFriendErrorConsumer implements Consumer<Throwable> {
    final FriendRemovedConsumer owner;

    DelFriendErrorConsumer(FriendRemovedConsumer owner) {
        this.owner = owner;
    }

    @Override
    public void accept(Throwable throwable) throws Exception {
        MLog.error("ImFriendCoreImpl", "db.delFriend failed.", throwable, new Object[0]);
    }
}
