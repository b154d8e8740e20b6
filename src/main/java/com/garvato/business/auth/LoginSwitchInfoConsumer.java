/*
 * Handles a successful login-switch response by logging it; unlike the error path, it never calls
 * subscribeUserInfo or touches queryingChannelSwitch.
 */
package com.garvato.business.auth;

import androidx.annotation.NonNull;

import com.yy.mobile.util.log.MLog;
import com.garvato.business.userswitch.LoginSwitchInfo;

import io.reactivex.functions.Consumer;

class LoginSwitchInfoConsumer implements Consumer<LoginSwitchInfo> {
    final AuthCoreImpl authCore;

    LoginSwitchInfoConsumer(AuthCoreImpl authCore) {
        this.authCore = authCore;
    }

    @Override
    public void accept(@NonNull LoginSwitchInfo loginSwitchInfo) throws Exception {
        MLog.info("AuthCoreImpl", "requestLoginSwitchInfo info: %s", loginSwitchInfo);
    }
}
