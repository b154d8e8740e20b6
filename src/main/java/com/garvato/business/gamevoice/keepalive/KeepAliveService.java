/*
 * Foreground service whose ongoing notification keeps its process at foreground priority. Every
 * create and start command first posts a basic notification. The intent extra opAction then picks
 * "active", which swaps in a notification built from the top_name and sub_name extras, or
 * "no_active", which stops the service. Removing the app task clears the saved channel record,
 * terminates CoreManager and exits the process one second later. The service is unbound and
 * returns START_NOT_STICKY, so the system does not recreate it after it is killed.
 */
package com.garvato.business.gamevoice.keepalive;

import android.app.Notification;
import android.app.Service;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.core.app.NotificationCompat;

import com.yy.mobile.config.BasicConfig;
import com.yy.mobile.util.StringUtils;
import com.yy.mobile.util.log.MLog;
import com.garvato.common.core.CoreManager;
import com.garvato.common.utils.NetworkSettingsUtil;
import com.ixnofen.R;

public class KeepAliveService extends Service {

    /**
     * One fixed id, so each startForeground call replaces the same notification instead of adding
     * another.
     */
    private final int notificationId = 123456;
    /**
     * Set on an "active" command and never reset in this class; it gates restoreNotification.
     */
    private boolean mActive = false;

    private Handler handler = new Handler();

    private Runnable stopTask = new StopServiceTask(this);

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    /**
     * Richer notification with a large icon and the app-name title. Below API 21 the small icon
     * stays the non-Lollipop drawable. Any exception while building is logged and yields null,
     * which the caller treats as nothing to post.
     */
    private Notification getDefaultNotification() {
        try {
            int iconResId = R.drawable.ic_launcher_gv;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                iconResId = R.drawable.ic_launcher_gv_lollipop;
            }

            final String title = getString(R.string.gv_app_name);
            NotificationCompat.Builder notificationCompatBuilder =
                    new NotificationCompat.Builder(BasicConfig.getInstance().getAppContext(), NotificationChannelHelper.CHANNEL_LOW_ID)
                            .setLargeIcon(BitmapFactory.decodeResource(this.getResources(), R.drawable.notification_gv))
                            .setSmallIcon(iconResId)
                            .setContentText("追音正在运行")
                            .setContentTitle(title)
                            .setContentIntent(NetworkSettingsUtil.getContentIntent(getApplicationContext()));
            return notificationCompatBuilder.build();
        } catch (Exception e) {
            MLog.error("KeepAliveService", "getDefaultNotification", e);
        }
        return null;
    }

    private void startForegroundNotification(String topName, String subName) {
        // Both names empty or null gives the basic notification; otherwise a channel-specific one
        // is built.
        if (StringUtils.isEmpty(topName) && StringUtils.isEmpty(subName)) {
            Notification notification = buildBasicNotification();
            startForeground(notificationId, notification);
        } else {
            Notification notification = createNotification(topName, subName);
            if (notification != null) {
                startForeground(notificationId, notification);
            } else {
                restoreNotification();
            }
        }
    }

    private void restoreNotification() {
        // Only an active service gets the default notification; otherwise the notification already
        // posted stays.
        if (mActive) {
            Notification notification = getDefaultNotification();
            if (notification != null) {
                startForeground(notificationId, notification);
            }
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Calling startForeground in onCreate meets Android's requirement that a service started
        // via startForegroundService enter the foreground promptly.
        Notification notification = buildBasicNotification();
        startForeground(notificationId, notification);
    }

    @Override
    public void onDestroy() {
        // Passing true also removes the notification.
        stopForeground(true);
        super.onDestroy();
        MLog.info("KeepAliveService", "onDestroy");
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        MLog.info("KeepAliveService", "onStartCommand =" + intent);
        // This is posted before opAction is read. A command with a null intent or an unknown
        // opAction therefore still leaves the service in the foreground with the basic
        // notification.
        Notification notification = buildBasicNotification();
        startForeground(notificationId, notification);

        if (intent != null) {
            String opAction = intent.getStringExtra("opAction");
            MLog.info("KeepAliveService", "onStartCommand =" + opAction);

            // Cancels any pending stop so a fresh command keeps the service alive.
            handler.removeCallbacks(stopTask);
            if (TextUtils.equals(opAction, "active")) {
                mActive = true;
                String topName = intent.getStringExtra("top_name");
                String subName = intent.getStringExtra("sub_name");
                startForegroundNotification(topName, subName);
            } else if (TextUtils.equals(opAction, "no_active")) {
                // stopSelf leads to onDestroy, which calls stopForeground again; repeating it
                // there is harmless.
                stopForeground(true);
                stopSelf();
            }
        }

        MLog.info("KeepAliveService", "keep alive service start command..");
        return START_NOT_STICKY;
    }

    @Override
    public void onTaskRemoved(Intent rootIntent) {
        MLog.info("KeepAliveService", "onTaskRemoved");
        // Clearing the record first means an unforced keep-alive pass finds nothing to restore
        // after the task is removed.
        ChannelKeepAliveHelper.getInstance().clearRecord();
        stopForeground(true);
        CoreManager.terminate();
        // System.exit runs one second later on this thread's looper, after the preceding steps and
        // the super call have returned.
        new Handler().postDelayed(new ExitProcessTask(this), 1000);
        super.onTaskRemoved(rootIntent);
    }

    /**
     * Minimal notification on the low-importance channel, titled with the fixed running-status
     * text.
     */
    private Notification buildBasicNotification() {
        NotificationCompat.Builder notificationCompatBuilder =
                new NotificationCompat.Builder(BasicConfig.getInstance().getAppContext(), NotificationChannelHelper.CHANNEL_LOW_ID);
        notificationCompatBuilder.setSmallIcon(R.drawable.ic_launcher_gv_lollipop)
                .setContentTitle("追音正在运行")
                .setContentIntent(NetworkSettingsUtil.getContentIntent(getApplicationContext()));
        return notificationCompatBuilder.build();
    }

    private Notification createNotification(String topName, String subName) {
        // A null top name yields a text-only notification. A null sub name is replaced by the top
        // name, so top "Lobby" with sub null shows "Lobby" as both title and text.
        if (topName == null) {
            return new NotificationCompat.Builder(BasicConfig.getInstance().getAppContext(), NotificationChannelHelper.CHANNEL_LOW_ID)
                    .setSmallIcon(R.drawable.ic_launcher_gv_lollipop)
                    .setContentText("追音正在运行")
                    .setContentIntent(NetworkSettingsUtil.getContentIntent(getApplicationContext()))
                    .build();
        } else {
            if (subName == null) {
                subName = topName;
            }
            NotificationCompat.Builder notificationCompatBuilder =
                        new NotificationCompat.Builder(BasicConfig.getInstance().getAppContext(), NotificationChannelHelper.CHANNEL_LOW_ID);
            notificationCompatBuilder.setSmallIcon(R.drawable.ic_launcher_gv_lollipop)
                    .setContentTitle(topName)
                    .setTicker(subName)
                    .setContentText(subName)
                    .setContentIntent(NetworkSettingsUtil.getContentIntent(getApplicationContext()));
            return notificationCompatBuilder.build();
        }
    }

}
