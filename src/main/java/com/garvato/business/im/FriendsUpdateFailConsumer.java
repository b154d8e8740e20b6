/*
 * Error handler for a friends update that logs the throwable at warn level with the same message
 * as FriendsUpdateErrorConsumer and does nothing else.
 */
package com.garvato.business.im;

import com.yy.mobile.util.log.MLog;

import io.reactivex.functions.Consumer;

class FriendsUpdateFailConsumer implements Consumer<Throwable> {
    final ImFriendCoreImpl callback;

    FriendsUpdateFailConsumer(ImFriendCoreImpl callback) {
        this.callback = callback;
    }

    @Override
    public void accept(Throwable e) throws Exception {
        MLog.warn("ImFriendCoreImpl", "updateFriends failed.", e);
    }
}
