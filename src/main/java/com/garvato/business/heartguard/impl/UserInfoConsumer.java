/*
 * Store callback that passes fetched user info to HeartGuardImpl.refreshUser; when the lookup
 * fails, it calls showEmptyAnchor instead.
 */
package com.garvato.business.heartguard.impl;

import com.garvato.business.heartguard.model.HeartGuardStore;
import com.garvato.business.user.UserInfo;

class UserInfoConsumer implements HeartGuardStore.HeartGuardCallback {

    final HeartGuardImpl heartGuard;

    UserInfoConsumer(HeartGuardImpl heartGuard) {

        this.heartGuard = heartGuard;
    }

    @Override
    public void onUserInfo(UserInfo userInfo) {
        heartGuard.refreshUser(userInfo);
    }

    @Override
    public void onError(Throwable throwable) {
        heartGuard.showEmptyAnchor();
    }
}
