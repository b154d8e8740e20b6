/*
 * When the login-switch request fails, logs the error and starts the user-info subscription on
 * AuthCoreImpl, at most once while queryingChannelSwitch stays true.
 */
package com.garvato.business.auth;

import com.yy.mobile.util.log.MLog;

import io.reactivex.functions.Consumer;

class LoginSwitchErrorConsumer implements Consumer<Throwable> {
    final AuthCoreImpl authCore;

    LoginSwitchErrorConsumer(AuthCoreImpl authCore) {
        this.authCore = authCore;
    }

    @Override
    public void accept(Throwable throwable) throws Exception {
        MLog.info("AuthCoreImpl", "requestLoginSwitchInfo error: %s", throwable);
        if (!authCore.queryingChannelSwitch) {
            // Set before subscribing, so a second error arriving during or after the call does not
            // subscribe again.
            authCore.queryingChannelSwitch = true;
            authCore.subscribeUserInfo();
        }
    }
}
