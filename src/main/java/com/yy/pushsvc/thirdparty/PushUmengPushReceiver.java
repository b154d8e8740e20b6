/*
 * Customizes how Umeng push messages are handled. Custom messages are extended with a default
 * title, default text and transType 2, then sent to NotificationDispatcher. Notification messages
 * are first filtered by msgid against PushDBHelper and recorded. They are then shown by the Umeng
 * base handler or, when notification_ctrl is 2 and the app is in the foreground, sent to the
 * dispatcher with transType 1 instead. getNotification reports the arrival with transType 1 and
 * builds the notification on the "upush_default" channel. mCalledMsgMap counts passes of image
 * messages, so each is recorded only on its second pass.
 */
package com.yy.pushsvc.thirdparty;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import com.umeng.message.PushAgent;
import com.umeng.message.UmengMessageHandler;
import com.umeng.message.entity.UMessage;
import com.yy.base.PushConfigAccessor;
import com.yy.pushsvc.PushDBHelper;
import com.yy.pushsvc.PushMgr;
import com.yy.pushsvc.R;
import com.yy.pushsvc.impl.NotificationDispatcher;
import com.yy.pushsvc.msg.PushMessage;
import com.yy.pushsvc.util.AppPackageUtil;
import com.yy.pushsvc.util.AppStateTracker;
import com.yy.pushsvc.util.PushLog;
import com.yy.pushsvc.util.ScreenUtil;
import com.yy.pushsvc.util.StringUtil;

import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONObject;

public class PushUmengPushReceiver extends UmengMessageHandler {
    private static final String TAG = "PushUmengPushReceiver";
    private static final String CHANNEL_ID = "upush_default";

    /**
     * Umeng 发送过来的msgId是long类型，这里用long做key
     */
    private ConcurrentHashMap<Long, Integer> mCalledMsgMap = new ConcurrentHashMap<>();

    @Override
    public void dealWithCustomMessage(Context context, UMessage uMessage) {
        PushLog.inst().log("PushUmengPushReceiver.dealWithCustomMessage");

        //透传类型强制设为2
        try {
            // uMessage.custom must parse as a JSON object; otherwise the exception is logged and
            // nothing is dispatched. defaultTitle and defaultText carry the Umeng title and text
            // alongside the custom fields.
            JSONObject jo = new JSONObject(uMessage.custom);
            jo.put("defaultTitle", uMessage.title);
            jo.put("defaultText", uMessage.text);
            jo.put("transType", 2);
            NotificationDispatcher.getInstance().dispactherMsg(context, "Umeng", jo);
        } catch (Throwable t) {
            PushLog.inst().log("dispatcher msg (" + uMessage.custom + ") error: " + Log.getStackTraceString(t));
        }
    }
    
    /**
     * On Android O and later, the channel is created on every call before the builder is tied to
     * it; older versions use the builder without a channel.
     */
    private Notification getNotificationInner(Context context, UMessage msg) {
        Notification.Builder builder = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel(
                    CHANNEL_ID,
                    getNotificationChannelName(context),
                    NotificationManager.IMPORTANCE_HIGH);
            NotificationManager notificationManager = (NotificationManager)context.getSystemService(Context.NOTIFICATION_SERVICE);
            if (notificationManager != null) {
                notificationManager.createNotificationChannel(channel);
            }
            builder = new Notification.Builder(context, CHANNEL_ID);
        } else {
            builder = new Notification.Builder(context);
        }
        // The big picture style is set only when expand_image is non-empty and the OS is 4.1 or
        // newer.
        if (!TextUtils.isEmpty(msg.expand_image)) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) { // android 4.1的版本才支持
                Bitmap bigPictureBitmap = getExpandImage(context, msg);
                Notification.BigPictureStyle bigPictureStyle = new Notification.BigPictureStyle().bigPicture(bigPictureBitmap);
                builder.setStyle(bigPictureStyle);
            }
        }

        int pushSmallIcon = getSmallIconId(context, msg);
        Bitmap largeIconBmp = getLargeIcon(context, msg);

        // A negative id from getSmallIconId falls back to the bundled logo.
        if (pushSmallIcon < 0) {
            //使用默认的Logo
            pushSmallIcon = R.drawable.yy_bear_logo;
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            builder.setShowWhen(true); //设置是否显示时间
        }
        builder.setContentTitle(msg.title)
                .setContentText(msg.text)
                .setSmallIcon(pushSmallIcon)
                .setLargeIcon(largeIconBmp)
                .setTicker(msg.ticker)
                .setWhen(System.currentTimeMillis())
                .setAutoCancel(true);

        // Content, icons, ticker and timestamp are set above, and auto-cancel removes the
        // notification once it is tapped.
        return builder.getNotification();
    }

    /**
     * 获取渠道名称
     * @return 渠道名称
     */
    private String getNotificationChannelName(Context context) {
        // A null or empty channel name from PushAgent falls back to "Default".
        String channelName = PushAgent.getInstance(context).getNotificationChannelName();
        if (TextUtils.isEmpty(channelName)) {
            channelName = "Default";
        }
        return channelName;
    }
    
    /**
     * Adds title, desc and ticker to a JSON payload; if msg does not parse as JSON, the input
     * comes back unchanged.
     */
    private String makeNotificationPayload(String msg, UMessage uMsg) {
        try {
            JSONObject jo = new JSONObject(msg);
            jo.put("title", uMsg.title);
            jo.put("desc", uMsg.text);
            jo.put("ticker", uMsg.ticker);
            return jo.toString();
        } catch (Throwable e) {
        }

        return msg;
    }
    
    /**
     * Synchronized, so the count-check-record sequence on mCalledMsgMap and the db runs for one
     * message at a time on this instance.
     */
    @Override
    public synchronized void dealWithNotificationMessage(Context ctx, UMessage msg) {
        PushLog.inst().log("PushUmengPushReceiver.dealWithNotificationMessage success " + AppPackageUtil.isMainProcess(ctx));

        try {
            JSONObject jo = new JSONObject(msg.custom);
            // optLong returns 0 when msgid or pushid is missing, so such messages all share msgid
            // 0 in the checks below.
            long msgID = jo.optLong("msgid");
            long pushID = jo.optLong("pushid");
            String payload = jo.optString("payload");

            //如果是带图片的消息并且第一次被走到这里，我们先不记录到db，等真正展示通知后再记录
            if (msg.img != null && !msg.img.equals("")) {
                    // The first pass of an image message stores 1 and any later pass stores 2;
                    // e.g. msgid 7 seen twice goes 1 then 2, is recorded on the second pass below,
                    // and is then removed.
                    if (!mCalledMsgMap.containsKey(msgID)) {
                        //如果是第一次被调到这里，记录为1
                        mCalledMsgMap.put(msgID, 1);
                    } else {
                        //如果被重复调到了，记录为2
                        mCalledMsgMap.put(msgID, 2);
                    }
            }

            //msgid在db检查一次
            PushDBHelper db = PushMgr.getInstace().getDB();
            if (db == null) {
                db = PushDBHelper.getInstance(ctx);
            }
            // Returning here means neither the base handler nor the dispatcher sees the message,
            // and no wake lock is taken.
            boolean passCheck = db.checkMsgValidity(msgID);
            if (!passCheck) { //check failed, this msgId is duplicated
                PushLog.inst().log("PushUmengPushReceiver.dealWithNotificationMessage db has the same msgid, filter the msg.");
                return;
            }
            // Only a non-empty payload is recorded; an image message on its first pass (value 1)
            // is skipped, so its record waits for a later pass.
            if (!StringUtil.isNullOrEmpty(payload)) {
                PushMessage pm = new PushMessage();
                pm.msgID = msgID;
                pm.msgBody = payload.getBytes();

                //记录到db
                    if (mCalledMsgMap.containsKey(msgID)) {
                        //如果是第二次调到，记录到db
                        if (mCalledMsgMap.get(msgID) == 2) {
                            // Removing the entry after recording means a third pass of the same
                            // msgid is stored as 1 again.
                            db.recordMsg(pm, true);
                            mCalledMsgMap.remove(msgID);
                        }
                    } else {
                        //没带图片的消息，直接记录到db
                        db.recordMsg(pm, true);
                    }
            }

            // notification_ctrl decides who shows the message. A value of 2 with the app in the
            // foreground hands the JSON, marked transType 1, to the dispatcher and shows nothing.
            // A value of 2 with the app in the background, any other value, or a missing key falls
            // back to Umeng's own display.
            if (!jo.isNull("notification_ctrl")) {
                // getInt throws if the value cannot be read as an int; that ends in the catch
                // below and skips the wake lock.
                int notificationCtrl = jo.getInt("notification_ctrl");
                if (notificationCtrl == 2) {
                    if (AppStateTracker.isAppOnBackground()) {
                        PushLog.inst().log("PushUmengPushReceiver.dealWithNotificationMessage, notification_ctrl is 2 but app is runningBackground, msgid = " + msgID);
                        super.dealWithNotificationMessage(ctx, msg);
                    }else {
                        jo.put("transType", 1); //发给业务层，算自展示型通知
                        NotificationDispatcher.getInstance().dispatcherNotification(ctx, "NotificationArrived", "Umeng", jo);

                        PushLog.inst().log("PushUmengPushReceiver.dealWithNotificationMessage, notification_ctrl is 2 and app is runningForeground, filter the msg, msgid = " + msgID);
                    }
                } else {
                    PushLog.inst().log("PushUmengPushReceiver.dealWithNotificationMessage, notification_ctrl is not 2, notification_ctrl = " + notificationCtrl + ", msgid = " + msgID);
                    super.dealWithNotificationMessage(ctx, msg);
                }
            } else {
                //友盟业务无通知消息
                PushLog.inst().log("PushUmengPushReceiver.dealWithNotificationMessage, has not notification_ctrl, msgid = " + msgID);
                super.dealWithNotificationMessage(ctx, msg);
            }

            // The wake lock is taken on every path that passes the duplicate check without an
            // exception, using the level and timeout from PushConfigAccessor.
            ScreenUtil.acquireWakeLock(ctx, PushConfigAccessor.getInstance().getWakeLockConfig().wakeLockLevel,
                    PushConfigAccessor.getInstance().getWakeLockConfig().wakeLockTimeout);
        } catch (Exception e) {
            PushLog.inst().log("PushUmengPushReceiver.dealWithNotificationMessage unmarshall failed: " + StringUtil.exception2String(e));
        }
    }

    @Override
    public Notification getNotification(Context ctx, UMessage msg) {
        // transType 1 is added before the arrival is dispatched; if custom is not JSON, the
        // unmodified string is dispatched instead, and the notification is built either way.
        String custom = msg.custom;
        try {
            JSONObject jo = new JSONObject(custom);
            jo.put("transType", 1);
            custom = jo.toString();
        } catch (Throwable t) {
            PushLog.inst().log("PushUmengPushReceiver- getNotification: failed add transType!");
        }
        NotificationDispatcher.getInstance().dispatcherNotification(ctx, "NotificationArrived", "Umeng", custom);

        return getNotificationInner(ctx, msg);
    }
}
