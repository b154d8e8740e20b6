package com.garvato.common.utils;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.provider.Settings;

/**
 * Intents for leaving the app to the network settings and for coming back to the app.
 */
public class NetworkSettingsUtil {
    private NetworkSettingsUtil() {
    }

    /**
     * Opens the system's wireless and network settings.
     */
    public static Intent getSettingsIntent(Context context) {
        Intent intent = new Intent(Settings.ACTION_WIRELESS_SETTINGS);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return intent;
    }

    /**
     * Brings the app's task back to the front as it was left (its launch intent).
     */
    public static Intent getBackIntent(Context context) {
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        if (intent == null) {
            intent = new Intent(Intent.ACTION_MAIN);
            intent.addCategory(Intent.CATEGORY_LAUNCHER);
            intent.setPackage(context.getPackageName());
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
        return intent;
    }

    /**
     * Opens the outgoing-call screen (CallPhoneActivity, named by class name so this class needs
     * no UI class) for the call id and the called user.
     */
    public static void showCallOut(Context context, long callId, long uid) {
        Intent intent = new Intent();
        intent.setClassName(context, "com.yy.mobile.ui.call.CallPhoneActivity");
        intent.putExtra("call_id", callId);
        intent.putExtra("call_uid", uid);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * For a notification: tapping it brings the app back.
     */
    public static PendingIntent getContentIntent(Context context) {
        return PendingIntent.getActivity(context, 0, getBackIntent(context), PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }
}
