/*
 * Restores the login user saved under LOGIN_INFO_KEY, which SaveLoginUserInfoTask writes, into the
 * owner's userInfoCache. It merges any entry already cached for the same id first.
 */
package com.garvato.business.user;

import com.yy.mobile.util.FP;
import com.yy.mobile.util.json.JsonParser;
import com.yy.mobile.util.log.MLog;
import com.yy.mobile.util.pref.CommonPref;

class RecoverLoginUserInfoTask implements Runnable {
    final UserCoreImpl owner;

    RecoverLoginUserInfoTask(UserCoreImpl owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        String json = CommonPref.instance().get("LOGIN_INFO_KEY");
        // Stops when nothing is stored, leaving the cache untouched.
        if (FP.empty(json)) return;
        UserInfo info = JsonParser.parseJsonObject(json, UserInfo.class);
        // Unparseable JSON or a user id of zero or below is ignored.
        if (info == null || info.userId <= 0L) return;
        UserInfo cachedUser = owner.userInfoCache.get(info.userId);
        if (cachedUser != null) {
            // Merges the cached entry through UserInfo.update before the restored object replaces
            // it in the cache under the same id.
            info.update(cachedUser);
        }
        MLog.info("UserCoreImpl", "recoveryLocalUserInfo userInfo: %s", info);
        owner.userInfoCache.put(info.userId, info);
    }
}
