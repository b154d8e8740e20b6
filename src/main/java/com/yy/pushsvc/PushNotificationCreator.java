package com.yy.pushsvc;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.yy.pushsvc.util.PushLog;

/**
 * Shows a push as a system notification. A tap starts clickIntent, or when there is none the
 * app's own fromExtraIntent, carrying the payload as "payload".
 */
public class PushNotificationCreator {
    private static final String CHANNEL_ID = "yypush";
    private final Context mContext;
    private int mNextId = 1;

    public PushNotificationCreator(Context context) {
        mContext = context;
    }

    public void popUpNotification(String ticker, String title, String text, Intent clickIntent, byte[] payload,
                                  Intent fromExtraIntent) {
        try {
            NotificationManager nm = (NotificationManager) mContext.getSystemService(Context.NOTIFICATION_SERVICE);
            if (nm == null) {
                return;
            }
            Intent intent = clickIntent != null ? clickIntent : fromExtraIntent;
            Notification.Builder builder;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                nm.createNotificationChannel(new NotificationChannel(CHANNEL_ID, "Push", NotificationManager.IMPORTANCE_DEFAULT));
                builder = new Notification.Builder(mContext, CHANNEL_ID);
            } else {
                builder = new Notification.Builder(mContext);
            }
            builder.setTicker(ticker).setContentTitle(title).setContentText(text).setAutoCancel(true)
                    .setSmallIcon(mContext.getApplicationInfo().icon);
            if (intent != null) {
                if (payload != null) {
                    intent.putExtra("payload", payload);
                }
                builder.setContentIntent(PendingIntent.getActivity(mContext, mNextId, intent,
                        PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));
            }
            nm.notify(mNextId++, builder.build());
        } catch (Throwable t) {
            PushLog.inst().log("PushNotificationCreator.popUpNotification failed: " + t);
        }
    }
}
