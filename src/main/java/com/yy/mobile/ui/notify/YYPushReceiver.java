package com.yy.mobile.ui.notify;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Parcelable;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import com.yy.mobile.util.log.MLog;

/**
 * Receives the app's push broadcasts (action "com.almefen.zhuiyin.push.receiver.msg", sent by
 * YYPushReceiverProxy and MainActivity). A pushed NotifyInfo that arrives while the app is in the
 * background is shown as a notification whose tap opens MainActivity with the info (extra "info");
 * CLEAR_IM_MSG removes the shown notifications and REVERT_IM_COUNT clears the unread count.
 */
public class YYPushReceiver extends BroadcastReceiver {
    private static final String TAG = "YYPushReceiver";
    private static final String CHANNEL_ID = "push";
    // Named by string: MainActivity builds with the UI, after this package.
    private static final String MAIN_ACTIVITY = "com.yy.mobile.ui.home.MainActivity";

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent == null) {
            return;
        }
        if (intent.getBooleanExtra(BaseReceiver.YY_IM_MSG_CLEAR, false)) {
            BaseReceiver.cancelAllNotify(context);
        }
        if (intent.getBooleanExtra(BaseReceiver.YY_IM_MSG_REVERT_IM_COUNT, false)) {
            NotifyCenter.getInstance().revertMsgCount();
        }
        Parcelable payload = intent.getParcelableExtra("payload");
        if (payload instanceof NotifyInfo && !intent.getBooleanExtra(BaseReceiver.YY_IS_FOREGROUND, false)) {
            showNotification(context, intent.getLongExtra("MsgID", 0L), (NotifyInfo) payload);
        }
    }

    private void showNotification(Context context, long msgId, NotifyInfo info) {
        MLog.info(TAG, "push msgId=%d pushId=%d", msgId, info.pushId);
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && manager != null) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, "消息通知",
                    NotificationManager.IMPORTANCE_DEFAULT));
        }
        Intent open = new Intent().setClassName(context, MAIN_ACTIVITY)
                .putExtra("info", info)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        int flags = PendingIntent.FLAG_UPDATE_CURRENT
                | (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ? PendingIntent.FLAG_IMMUTABLE : 0);
        PendingIntent pending = PendingIntent.getActivity(context, (int) info.pushId, open, flags);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(context.getApplicationInfo().icon)
                .setContentTitle(context.getApplicationInfo().loadLabel(context.getPackageManager()))
                .setContentText(info.pushtext)
                .setContentIntent(pending)
                .setAutoCancel(true);
        NotificationManagerCompat.from(context).notify((int) info.pushId, builder.build());
    }
}
