/*
 * Error handler for a friends update: it logs the throwable at warn level under the
 * ImFriendCoreImpl tag and takes no further action.
 */
package com.garvato.business.im;

import com.yy.mobile.util.log.MLog;

import io.reactivex.functions.Consumer;

class FriendsUpdateErrorConsumer implements Consumer<Throwable> {
    final ImFriendCoreImpl callback;

    FriendsUpdateErrorConsumer(ImFriendCoreImpl callback) {
        this.callback = callback;
    }

    @Override
    public void accept(Throwable error) throws Exception {
        MLog.warn("ImFriendCoreImpl", "updateFriends failed.", error);
    }
}
