/*
 * Holds the intent action strings for IM message, count and foreground events, a lazily created
 * shared instance, and a helper that removes all notifications the app is showing.
 */
package com.yy.mobile.ui.notify;

import android.content.Context;

import androidx.core.app.NotificationManagerCompat;

import com.yy.mobile.util.log.MLog;

public class BaseReceiver {
    public final static String YY_IM_MSG_CLEAR = "com.almefen.zhuiyin.CLEAR_IM_MSG";
    public final static String YY_IS_FOREGROUND = "com.almefen.zhuiyin.IS_FOREGROUND";
    public final static String YY_IM_MSG_UPDATE_SOCIATY_COUNT = "com.almefen.zhuiyin.UPDATE_SOCIATY_COUNT";
    public final static String YY_IM_MSG_UPDATE_IM_COUNT = "com.almefen.zhuiyin.UPDATE_IM_COUNT";
    public final static String YY_IM_MSG_REVERT_IM_COUNT = "com.almefen.zhuiyin.REVERT_IM_COUNT";
    public final static String YY_IM_MSG_REVERT_NOTIFY_TOTAL_COUNT = "com.almefen.zhuiyinREVERT_NOTIFY_TOTAL_COUNT";
    private static BaseReceiver receiverCore;

    public BaseReceiver() {
    }

    /**
     * Synchronized so that concurrent first calls create only one instance. Every later call
     * returns that same object.
     */
    public static synchronized BaseReceiver getInstance() {
        if(receiverCore == null) {
            receiverCore = new BaseReceiver();
        }

        return receiverCore;
    }

    public static void cancelAllNotify(Context ctx){
        NotificationManagerCompat nmc = NotificationManagerCompat.from(ctx);
        // Any Exception from cancelAll is logged as a warning and swallowed, so callers never
        // receive one from this method.
        try {
            nmc.cancelAll();
        }catch (Exception e){
            MLog.warn("BaseReceiver","cancelAllNotify",e);
        }

    }

}
