/*
 * Handles a portrait upload result: a failure goes to IUserClient onUploadPortrait with a
 * RequestError, and a success is parsed into sized icon URLs that update the user, the database
 * cache and the current icons before clients receive the URL map under the same request key.
 */
package com.garvato.business.user;

import com.yy.mobile.http.RequestError;
import com.yy.mobile.http2.callback.StringCallback;
import com.yy.mobile.util.log.MLog;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

class PortraitUploadResultCallback extends StringCallback {

    final UserCoreImpl userCore;
    final UserInfo userInfo;
    final String requestKey;

    PortraitUploadResultCallback(UserCoreImpl userCore, UserInfo userInfo, String requestKey) {
        this.userCore = userCore;
        this.userInfo = userInfo;
        this.requestKey = requestKey;
    }

    @Override
    public void onError(Call call, Exception e) {
        MLog.info("UserCoreImpl", "on uploadPortrait error =" + e);
        userCore.notifyCoreEvent(IUserClient.class, "onUploadPortrait", requestKey, null, new RequestError(e));
    }

    @Override
    public void onResponse(String response) {
        MLog.info("UserCoreImpl", "on uploadPortrait response =" + response);
        Map<String, String> iconUrl = new HashMap<String, String>();
        for (String line : response.split("\n")) {
            int delimIndex = line.indexOf(":");
            iconUrl.put(line.substring(0, delimIndex), line.substring(delimIndex + 1));
        }
        // A size missing from the response sets its field to null.
        userInfo.iconUrl = iconUrl.get("60*60");
        userInfo.iconUrl_100_100 = iconUrl.get("100*100");
        userInfo.iconUrl_144_144 = iconUrl.get("144*144");
        userInfo.iconUrl_640_640 = iconUrl.get("640*640");
        userCore.userDbCache.onUserInfoUpdated(userInfo);
        UserInfo user = userInfo;
        userCore.applyMyIcons(user);
        UserCoreImpl userDataCenterManager = userCore;
        userDataCenterManager.ready =
                true;
        userCore.notifyCoreEvent(IUserClient.class, "onUploadPortrait", requestKey, iconUrl, null);
    }
}
