/*
 * Serializes a UserInfo to JSON and stores it in CommonPref under LOGIN_INFO_KEY, the key
 * RecoverLoginUserInfoTask reads back.
 */
package com.garvato.business.user;

import com.yy.mobile.util.json.JsonParser;
import com.yy.mobile.util.log.MLog;
import com.yy.mobile.util.pref.CommonPref;

class SaveLoginUserInfoTask implements Runnable {
    final UserCoreImpl owner;
    final UserInfo info;

    SaveLoginUserInfoTask(UserCoreImpl owner, UserInfo info) {
        this.owner = owner;
        this.info = info;
    }

    @Override
    public void run() {
        String json = JsonParser.toJson(info);
        CommonPref.instance().put("LOGIN_INFO_KEY", json);
        MLog.info("UserCoreImpl", "saveLoginUserInfo value: %s", json);
    }
}
