/*
 * Creates the app's notification channels on Android O and later, and starts services in the way
 * each API level accepts. The low channel is silent, without vibration and low importance;
 * KeepAliveService posts to it. The default channel rings, vibrates and has high importance.
 */
package com.garvato.business.gamevoice.keepalive;

import android.annotation.TargetApi;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.core.content.ContextCompat;

import com.yy.mobile.util.log.MLog;

public class NotificationChannelHelper {

    public final static String CHANNEL_LOW_ID = "com.almefen.zhuiyin.low";
    public final static String CHANNEL_DEFAULT_ID = "com.almefen.zhuiyin.default";

    public static void createDefaultChannel(Context context) {
        // Below API 26 there are no channels, so nothing is created. The id and the description
        // both use the default channel id string.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            String num = "com.almefen.zhuiyin.default";
            String des = "com.almefen.zhuiyin.default";
            boolean ring = true;
            boolean vibrate = true;
            createNotificationChannel2(context, num, des, ring, vibrate, NotificationManager.IMPORTANCE_HIGH);
        }
    }

    public static void createLowChannel(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            String num = CHANNEL_LOW_ID;
            String des = CHANNEL_LOW_ID;
            boolean ring = false;
            boolean vibrate = false;
            createNotificationChannel2(context, num, des, ring, vibrate, NotificationManager.IMPORTANCE_LOW);
        }
    }

    /**
     * 创建发送通知渠道
     *
     * @param impType  //通知权限：重要性越高，会发出声音等
     */
    @TargetApi(Build.VERSION_CODES.O)
    public static void createNotificationChannel2(Context context, String name, String describe, boolean ring, boolean vibrate, int impType) {
        // The name argument becomes the channel id and describe becomes its user-visible name.
        // Recreating an existing id keeps settings the user has already changed.
        NotificationChannel notificationChannel = new NotificationChannel(name, describe, impType);
        notificationChannel.enableVibration(vibrate);//设置震动
        // A null sound makes the channel silent; when ring is true the system default sound is
        // kept.
        if (!ring) {
            notificationChannel.setSound(null, null);
        }
        NotificationManager notificationManager = (NotificationManager)
                context.getSystemService(Context.NOTIFICATION_SERVICE);
        notificationManager.createNotificationChannel(notificationChannel);
    }

    public static void startServiceCompat(Context context, Intent intent) {
        if (context == null) {
            return;
        }
        // On O and later the started service must then call startForeground, which
        // KeepAliveService does in onCreate. Start failures on this path are logged, not thrown.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            try {
                ContextCompat.startForegroundService(context, intent);
            } catch (Exception e) {
                MLog.info("SdkAdaptUtils", "startService error. info is %s", e.getMessage());
            }
        } else {
            context.startService(intent);
        }
    }
}
