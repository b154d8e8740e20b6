/*
 * Runs as the map step of the login-switch query. It replaces the core's cached login switch info
 * with the result and hands the new-user recommendation list to the IM message core. It returns
 * the data unchanged.
 */
package com.garvato.business.userswitch;

import com.yy.mobile.util.FP;
import com.yy.mobile.util.log.MLog;
import com.garvato.business.im.ImMessageCore;
import com.garvato.common.core.CoreManager;

import io.reactivex.functions.Function;

class LoginSwitchMapper implements Function<LoginSwitchInfo, LoginSwitchInfo> {
    final UserSwitchCoreImpl core;

    LoginSwitchMapper(UserSwitchCoreImpl core) {
        this.core = core;
    }

    @Override
    public LoginSwitchInfo apply(LoginSwitchInfo data) throws Exception {
        MLog.info("UserSwitchCoreImpl", "getUserLoginSwitch data: %s", data);
        this.core.name = data;
        if (this.core.name != null) {
            FP.empty(this.core.name.personMedal);
        }
        // A null result still overwrites the cache, but the IM core is told about recommendations
        // only when data arrived.
        if (this.core.name != null) {
            CoreManager.getCore(ImMessageCore.class).onNewUserRecommend(this.core.name.newUserRecommend);
        }
        return data;
    }
}
