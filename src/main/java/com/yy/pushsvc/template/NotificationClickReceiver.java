/*
 * Reacts to a notification click by parsing the skiplink JSON built by ClickIntentUtil. It cancels
 * the clicked notification by its stored ID and collapses the status bar. It then forwards the
 * message ID, push ID and payload to NotificationDispatcher as a PushMsgClick event for the stored
 * channel.
 */
package com.yy.pushsvc.template;

import android.annotation.SuppressLint;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.yy.pushsvc.impl.NotificationDispatcher;
import com.yy.pushsvc.util.NotificationUtil;
import com.yy.pushsvc.util.PushLog;

import java.util.HashMap;

import org.json.JSONObject;

/**
 * 点击通知后的响应接收类
 **/
@SuppressLint("LongLogTag")
public class NotificationClickReceiver extends BroadcastReceiver {

    private static final String TAG = "NotificationClickReceiver";

    /**
     * 取消被点击的通知
     **/
    private void removeNotification(Context context, Intent intent) {
        // Intents without the skiplink extra are ignored, the same check onReceive makes.
        if (intent == null || !intent.hasExtra(ClickIntentUtil.INTENT_SKIPLINK)) {
            return;
        }

        String msg = intent.getStringExtra(ClickIntentUtil.INTENT_SKIPLINK);
        int notificationId = -1;
        try {
            JSONObject jsonObject = new JSONObject(msg);
            // getInt throws when the notificationId field is missing or not numeric; the catch
            // then logs, nothing is cancelled, and onReceive still goes on to dispatch the click.
            notificationId = jsonObject.getInt(ClickIntentUtil.NOTIFICATION_ID);
            NotificationManager mNotificationManager = (NotificationManager)
                    context.getSystemService(Context.NOTIFICATION_SERVICE);
            // 取消通知
            mNotificationManager.cancel(notificationId);
        } catch (Throwable e) {
            PushLog.inst().log("NotificationClickReceiver- removeNotification: "+e);
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        try {
            Log.d(TAG, "onReceive: ====");

            // Without skiplink the broadcast is dropped entirely and nothing is dispatched.
            if (intent.hasExtra(ClickIntentUtil.INTENT_SKIPLINK)) {
                removeNotification(context, intent);
                NotificationUtil.collapseStatusBar(context);

                final String skipLinkTmp = intent.getStringExtra(ClickIntentUtil.INTENT_SKIPLINK);
                PushLog.inst().log("NotificationClickReceiver- onReceive: skiplink=" + skipLinkTmp);
                JSONObject jsonObject = new JSONObject(skipLinkTmp);

                // Missing fields get defaults: message ID 0, empty push ID, channel "yypush" and
                // empty payload. The map below therefore always holds all three entries.
                final long msgid = jsonObject.optLong(ClickIntentUtil.MSG_ID, 0);
                final String pushid = jsonObject.optString(ClickIntentUtil.PUSHI_D);
                String channelName = jsonObject.optString("channelType", "yypush");
                String payload = jsonObject.optString("payload","");
                jsonObject.optString(ClickIntentUtil.LAYOUT);
                HashMap<String, String> yypushptMap = new HashMap<String, String>() {
                    {
                        put("msgid", String.valueOf(msgid));
                        put("pushid", pushid);
                        put("payload", payload);
                    }
                };
                NotificationDispatcher.getInstance().dispatcherNotification(context.getApplicationContext(), "PushMsgClick", channelName, yypushptMap);
            }
        } catch (Throwable e) {
            PushLog.inst().log("NotificationClickReceiver.onCreate, exception:" + e);
        }
    }
}
