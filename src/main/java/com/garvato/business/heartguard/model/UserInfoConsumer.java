/*
 * RxJava success consumer used by HeartGuardStore.requestUserInfo. accept forwards each fetched
 * UserInfo to the callback's onUserInfo, which runs on the Android main thread because the stream
 * is observed there.
 */
package com.garvato.business.heartguard.model;

import com.garvato.business.user.UserInfo;

import io.reactivex.functions.Consumer;

class UserInfoConsumer implements Consumer<UserInfo> {

    final HeartGuardStore store;
    final HeartGuardStore.HeartGuardCallback callback;

    UserInfoConsumer(HeartGuardStore store, HeartGuardStore.HeartGuardCallback callback) {
        this.store = store;
        this.callback = callback;
    }

    @Override
    public void accept(UserInfo userInfo) throws Exception {
        callback.onUserInfo(userInfo);
    }
}
