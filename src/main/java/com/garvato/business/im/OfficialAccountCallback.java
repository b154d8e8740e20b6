/*
 * HTTP callback for the official-account request in ImFriendCoreImpl. Errors are only logged, and
 * a response body is handed to OfficialAccountSyncTask.
 */
package com.garvato.business.im;

import android.os.Looper;

import com.yy.mobile.http2.callback.StringCallback;
import com.yy.mobile.util.SafeDispatchHandler;
import com.yy.mobile.util.asynctask.ScheduledTask;
import com.yy.mobile.util.log.MLog;

import okhttp3.Call;

class OfficialAccountCallback extends StringCallback {

    final ImFriendCoreImpl owner;

    OfficialAccountCallback(ImFriendCoreImpl imFriendCoreImpl) {
        super();
        this.owner = imFriendCoreImpl;
    }

    @Override
    public void onError(Call call, Exception e) {
        MLog.info("ImFriendCoreImpl", "[getOfficialAccountUids] error=" + e);
    }

    @Override
    public void onResponse(String response) {
        // Captures the looper of the thread that delivers the response, so the sync task can post
        // its result back there. The parsing itself runs on ScheduledTask with zero delay.
        SafeDispatchHandler safeDispatchHandler = new SafeDispatchHandler(Looper.myLooper());
        ScheduledTask.getInstance().scheduledDelayed(new OfficialAccountSyncTask(this, response, safeDispatchHandler), 0);
    }
}
