package com.yy.mobile.ui.notify;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.yy.mobile.util.log.MLog;

/**
 * The app-wide receiver FirstDayReport registers for the push-message and clear-IM-message
 * broadcasts; clearing IM messages removes the notifications shown.
 */
public class YYAppReceiver extends BroadcastReceiver {
    private static final String TAG = "YYAppReceiver";

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent == null) {
            return;
        }
        MLog.info(TAG, "onReceive action=%s", intent.getAction());
        if (BaseReceiver.YY_IM_MSG_CLEAR.equals(intent.getAction())) {
            BaseReceiver.cancelAllNotify(context);
        }
    }
}
