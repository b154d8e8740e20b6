/*
 * Store callback that, once user info arrives, adds a heart guard start message bearing that
 * nickname through the game voice support; lookup errors are ignored, so no message is added.
 */
package com.garvato.business.heartguard.impl;

import com.garvato.business.heartguard.model.HeartGuardStore;
import com.garvato.business.user.UserInfo;
import com.garvato.common.core.CoreManager;

class NickNameConsumer implements HeartGuardStore.HeartGuardCallback {

    final HeartGuardImpl heartGuard;

    NickNameConsumer(HeartGuardImpl heartGuard) {

        this.heartGuard = heartGuard;
    }

    @Override
    public void onUserInfo(UserInfo userInfo) {
        CoreManager.getGameVoiceSupport().addHeartGuardStartMessage(userInfo.nickName);
    }

    @Override
    public void onError(Throwable throwable) {
    }
}
