/*
 * Error handler for a friend-list request; the failure is logged at warn level with its throwable,
 * and no retry or event follows.
 */
package com.garvato.business.im;

import com.yy.mobile.util.log.MLog;

import io.reactivex.functions.Consumer;

class FriendListErrorConsumer implements Consumer<Throwable> {
    final ImFriendCoreImpl friendCore;

    FriendListErrorConsumer(ImFriendCoreImpl friendCore) {
        this.friendCore = friendCore;
    }

    @Override
    public void accept(Throwable error) throws Exception {
        MLog.warn("ImFriendCoreImpl", "requestFriendList failed.", error);
    }
}
