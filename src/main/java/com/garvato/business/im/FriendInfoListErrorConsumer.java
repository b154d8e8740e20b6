/*
 * Error handler for a friend-info list update: it logs the throwable at warn level under the
 * ImFriendCoreImpl tag and otherwise swallows it.
 */
package com.garvato.business.im;

import com.yy.mobile.util.log.MLog;

import io.reactivex.functions.Consumer;

class FriendInfoListErrorConsumer implements Consumer<Throwable> {
    final ImFriendCoreImpl callback;

    FriendInfoListErrorConsumer(ImFriendCoreImpl callback) {
        this.callback = callback;
    }

    @Override
    public void accept(Throwable error) throws Exception {
        MLog.warn("ImFriendCoreImpl", "updateFriendInfoList onError ", error);
    }
}
