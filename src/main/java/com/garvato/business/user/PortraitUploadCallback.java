/*
 * HTTP callback for a portrait upload that only logs the error or the raw response text; it
 * changes no user data and notifies no client.
 */
package com.garvato.business.user;

import com.yy.mobile.http2.callback.StringCallback;
import com.yy.mobile.util.log.MLog;

import okhttp3.Call;

class PortraitUploadCallback extends StringCallback {

    final UserCoreImpl userCore;

    PortraitUploadCallback(UserCoreImpl userCore) {
        this.userCore = userCore;
    }

    @Override
    public void onError(Call call, Exception e) {
        MLog.error(this, "on uploadPortrait error =" + e);
    }

    @Override
    public void onResponse(String response) {
        MLog.debug(this, "on uploadPortrait response =" + response);
    }
}
