/*
 * Receives push SDK callbacks and turns message payloads into app actions and analytics events. A
 * received body is decoded as UTF-8 JSON and parsed first as a NotifyInfo. When that yields
 * nothing or has no pushtext, it is parsed as an InviteInfo instead. The chosen object is
 * reported, then sent as an ordered broadcast to YYPushReceiver, and invites also go to in-process
 * clients while the app is in the foreground. Clicks are reported and, when the body parses as an
 * InviteInfo, open MainActivity with it. Bind and unbind results store a uid in default shared
 * preferences under PREF_DEFAULT_UID, which reportStatistic reads back as the user id for receive
 * events.
 */
package com.yy.mobile.ui.notify;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Parcelable;
import android.preference.PreferenceManager;

import androidx.annotation.Nullable;
import androidx.core.app.NotificationManagerCompat;

import com.yy.hiidostatis.api.HiidoSDK;
import com.yy.hiidostatis.defs.obj.Property;
import com.yy.mobile.GarvaToApp;
import com.yy.mobile.ui.BaseActivity;
import com.yy.mobile.ui.home.MainActivity;
import com.yy.mobile.util.StringUtils;
import com.yy.mobile.util.asynctask.ScheduledTask;
import com.yy.mobile.util.json.JsonParser;
import com.yy.mobile.util.log.MLog;
import com.yy.mobile.util.pref.CommonPref;
import com.yy.mobile.util.valid.BlankUtil;
import com.yy.pushsvc.PushMgr;
import com.yy.pushsvc.YYPushMsgBroadcastReceiver;
import com.yy.pushsvc.report.PushReporter;
import com.yy.pushsvc.util.PushLog;
import com.garvato.business.broadcast.IBroadCastClient;
import com.garvato.business.im.invite.InviteInfo;
import com.garvato.business.im.invite.NotifyTypeChecks;
import com.garvato.business.statistic.StatisticReport;
import com.garvato.common.core.CoreManager;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 推送SDK消息的对应接收器，用来处理推送下发的消息。
 */
public class YYPushReceiverProxy extends YYPushMsgBroadcastReceiver {

    public static String TAG = "YYPushReceiverProxy";

    /**
     * Preference key shared by three methods: onAppBindRes writes the bind token here,
     * onAppUnbindRes writes "0", and reportStatistic parses the value as the uid for receive
     * events, so changing it breaks the link between them.
     */
    public static String PREF_DEFAULT_UID = "PREF_DEFAULT_UID";

    /**
     * Maps the integer channel code that the SDK passes to callbacks to the channel name sent with
     * click reports. Any code missing from the table falls back to the same name as code 0; for
     * example, 64 has its own entry, while 3 is absent and gets the default.
     */
    public static String getChannelTypeFromInt(int value) {
        PushLog.inst().log("getChannelTypeFromInt value:" + value);
        String channelType = new HashMap<Integer, String>() {
            {
                put(1, "Xiaomi");
                put(2, "HUAWEI");
                put(4, "Umeng");
                put(32, "OPPO");
                put(16, "Meizu");
                put(0, "yypush");
                put(64, "vivo");
                put(8, "GeTui");
                put(67, "JiGuang");
                put(257, "local");
            }
        }.get(value);
        if (channelType == null) channelType = "yypush";
        return channelType;
    }

    @Override
    public void onNotificationArrived(long msgId, byte[] msgBody, Context cxt, int channel) {
        super.onNotificationArrived(msgId, msgBody, cxt, channel);
        MLog.info(TAG,"onNotificationArrived msgId: %s", msgId);
        // Null or empty bodies are skipped, so the parser never sees them.
        if (msgBody != null && msgBody.length > 0) {
            tryParseInviteInfo(msgBody);
        }

    }

    @Override
    public void onNotificationClicked(long msgId, byte[] msgBody, Context cxt, int channel) {
        super.onNotificationClicked(msgId, msgBody, cxt, channel);
        MLog.info(TAG, "onNotificationClicked msgId: %s", msgId);
        // Reporting has its own try, so a null body, non-JSON text or any failure in reporting is
        // only logged and control still reaches the invite handling below.
        try {
            String pushMsg = new String(msgBody, "UTF-8");
            JSONObject jsonObject = new JSONObject(pushMsg);
            // A missing or non-numeric pushid is reported as 0 instead of failing the report.
            long pushid = getLongFromJsonObject(jsonObject, "pushid");
            Property extraData = new Property();
            extraData.putString("msgid",String.valueOf(msgId));
            extraData.putString("pushid", String.valueOf(pushid));
            // The current notification permission state is attached to the click event.
            boolean areNotificationsEnabled = NotificationManagerCompat.from(cxt).areNotificationsEnabled();
            extraData.putString("NotificationPermission", String.valueOf(areNotificationsEnabled));
            PushReporter.getInstance().reportNotificationEventToHiido(PushMgr.getInstace().getAccount(), "PushNotificationClicked", getChannelTypeFromInt(channel), extraData);
            CoreManager.getCore(StatisticReport.class).reportPushClick(String.valueOf(msgId));
            MLog.info(TAG, "onNotificationClicked end msgId: %s", msgId);
        } catch (Exception e) {
            MLog.error(TAG, "onNotificationClicked err:", e);
        }

        // The body is parsed again here, independently of the report above, to decide whether an
        // invite should be opened.
        if (msgBody != null && msgBody.length > 0) {
            InviteInfo info = tryParseInviteInfo(msgBody);

            if (info != null) {

                MLog.info(TAG, "onNotificationClicked info: %s", info);
                Intent intent = new Intent(cxt, MainActivity.class);
                intent.putExtra("info", info);
                // CLEAR_TOP with SINGLE_TOP reuses a MainActivity already at the top of the stack
                // and delivers the intent to it instead of creating a new instance; NEW_TASK is
                // needed because cxt need not be an Activity.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                cxt.startActivity(intent);
            }
        }
    }

    /**
     * Returns the long at key, or 0 when the key is absent or its value can't be converted.
     * {"pushid":"12"} gives 12 because getLong coerces numeric strings, while {"pushid":"abc"}
     * gives 0.
     */
    private long getLongFromJsonObject(JSONObject jsonObject, String key) {
        if (jsonObject.has(key))
            try {
                return jsonObject.getLong(key);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        return 0;
    }

    @Override
    public void onAppUnbindRes(int returnCode, String token, Context cxt) {
        // Throwable is caught so that no failure escapes back into the push SDK; the stored uid is
        // reset only when both a context and a non-null token are present.
        try {
            MLog.info(this, "onAppUnbindRes resCode:%d, account:%s", returnCode, token);
            HiidoSDK.instance().reportEvent(StringUtils.safeParseLong(token), "Push", "unbind");
            if (cxt != null) {
                SharedPreferences pre = PreferenceManager.getDefaultSharedPreferences(cxt);
                if (pre != null && token != null) {
                    // The reset value "0" is what reportStatistic then parses as the uid; commit
                    // writes synchronously before the callback returns.
                    pre.edit().putString(PREF_DEFAULT_UID, "0").commit();
                } else {
                    MLog.warn(TAG, "onAppUnbindRes  Not set uid");
                }
            } else {
                MLog.warn(TAG, "onAppUnbindRes  ctx == null");
            }
        } catch (Throwable th) {
            MLog.error(TAG, th);
        }
    }

    @Override
    public void onAppBindRes(int returnCode, String token, Context cxt) {
        try {
            MLog.info(TAG, "onAppBindRes resCode:%d, account:%s", returnCode, token);
            // On a non-200 result, a delayed retry is scheduled only while NotifyCenter's
            // bindAccountTime is below 1. The counter is then incremented, so once it reaches 1 a
            // later failure falls through and is reported and stored like a success.
            if (returnCode != 200) {
                if (NotifyCenter.getInstance().bindAccountTime < 1) {
                    MLog.info(YYPushReceiverProxy.this, "onAppBindRes failed need retry bind");
                    NotifyCenter.getInstance().bindAccountTime++;
                    // retry the bind once after 5 seconds
                    ScheduledTask.getInstance().scheduledDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // The retry binds the current auth user id, not the token from this
                            // callback.
                            PushMgr.getInstace().appBind(String.valueOf(CoreManager.getAuthCore().getUserId()), 2, "");

                        }
                    }, 5 * 1000);
                    // Returning here means nothing is reported or stored for this failed attempt.
                    return;
                }

            }
            HiidoSDK.instance().reportEvent(StringUtils.safeParseLong(token), "Push", "bind");
            if (cxt != null) {
                SharedPreferences pre = PreferenceManager.getDefaultSharedPreferences(cxt);
                if (pre != null && token != null) {
                    // The bind token becomes the uid that reportStatistic attaches to receive
                    // events.
                    pre.edit().putString(PREF_DEFAULT_UID, token).commit();
                } else {
                    MLog.warn(TAG, "onAppBindRes  Not set uid");
                }
            } else {
                MLog.warn(TAG, "onAppBindRes  ctx == null");
            }

        } catch (Throwable th) {
            MLog.error(TAG, th);
        }

    }

    @Override
    public void onPushMessageReceived(long msgId, byte[] msgBody, Context cxt, int channel) {
        super.onPushMessageReceived(msgId, msgBody, cxt, channel);
        MLog.info(TAG, "onPushMessageReceived msgid=%d ctx=%s", msgId, cxt);

        NotifyInfo notifyInfo = null;
        InviteInfo info = null;
        // NotifyInfo takes priority, and the body is tried as an InviteInfo only when isEmpty
        // rejects it, so at most one of notifyInfo and info ends up non-null.
        if (msgBody != null && msgBody.length > 0) {
            NotifyInfo tempNotifyInfo = tryParseNotifyInfo(msgBody);
            if (isEmpty(tempNotifyInfo)) {
                info = tryParseInviteInfo(msgBody);
            } else {
                notifyInfo = tempNotifyInfo;
            }
        }
        // Every message is reported before any broadcast, including null or empty bodies, which
        // get the probe id "Unknown".
        reportStatistic(notifyInfo, info, cxt);
        // A broadcast needs a context; invites are also passed to in-process clients through
        // onInviteMsgNotify.
        if (cxt != null && !BlankUtil.isBlank(notifyInfo)) {
            sendBroadcast(msgId, cxt, notifyInfo);
        } else {
            if (cxt != null && !BlankUtil.isBlank(info)) {
                sendBroadcast(msgId, cxt, info);
                onInviteMsgNotify(info);
            }
        }
        // The flag is set for matching invites even when there was no context to broadcast them.
        if (info != null && NotifyTypeChecks.isCsPush(info)) {
            CommonPref.instance().putBoolean("k_notify_had_cs_push", true);
        }
    }


    /**
     * Sends one receive event keyed by the stored uid. The probe id is "Unknown" when notifyInfo
     * is blank, and "IM_" plus pushId when its imtype is non-blank (pushId 42 gives "IM_42");
     * otherwise it stays null.
     */
    private void reportStatistic(NotifyInfo notifyInfo, InviteInfo pushMessage, Context cxt) {
        try {
            String probeID = null;
            long yyUid = 0;
            if (BlankUtil.isBlank(notifyInfo)) {
                probeID = "Unknown";
            } else {
                if (!BlankUtil.isBlank(notifyInfo.imtype)) {
                    probeID = "IM_" + String.valueOf(notifyInfo.pushId);
                }
            }

            // Reading the uid has its own catch, so a failure there still sends the event, with
            // uid 0.
            try {
                if (cxt != null) {
                    SharedPreferences pre = PreferenceManager.getDefaultSharedPreferences(cxt);
                    if (pre != null) {
                        String uid = pre.getString(PREF_DEFAULT_UID, "0");
                        // Whitespace is trimmed before parsing, so a padded stored value still
                        // converts.
                        uid = uid.trim();
                        yyUid = StringUtils.safeParseLong(uid);
                    }
                } else {
                    MLog.warn(TAG, " get uid ctx == null");
                }
            } catch (Throwable err) {
                MLog.warn(TAG, "get uid error:" + err);
            }

            MLog.info(TAG, "Hiido report:" + probeID + " uidLong:" + yyUid);
            HiidoSDK.instance().reportEvent(yyUid, "PushReceiveSucceed", probeID);

        } catch (Exception e) {
            MLog.error(TAG, "Hiido report error:" + e);
        }
    }

    /**
     * Packs the message id and parsed payload into an ordered broadcast and records whether
     * BaseActivity reports the app in the foreground; a null context or blank payload is only
     * logged.
     */
    private void sendBroadcast(long msgId, Context cxt, Parcelable parcelable) {
        if (cxt != null && !BlankUtil.isBlank(parcelable)) {

            Intent intent = new Intent();
            // Setting both the package and the class makes the intent explicit, so only
            // YYPushReceiver in this app receives it.
            intent.setPackage(cxt.getApplicationContext().getPackageName());
            intent.putExtra("MsgID", msgId);
            intent.putExtra("payload", parcelable);
            intent.setAction("com.almefen.zhuiyin.push.receiver.msg");
            intent.setClass(cxt, YYPushReceiver.class);
            if (BaseActivity.isForeground()) {
                intent.putExtra("com.almefen.zhuiyin.IS_FOREGROUND", true);
            } else {
                intent.putExtra("com.almefen.zhuiyin.IS_FOREGROUND", false);
            }
            // Ordered delivery hands the intent to receivers one at a time by priority, and any of
            // them can abort it.
            cxt.getApplicationContext().sendOrderedBroadcast(intent, null);
            MLog.info(TAG, "sendOrderedBroadcast:%s", intent.toString());
        } else {
            MLog.warn(TAG, "parcelable is null or context null, context=" + cxt);
        }
    }

    @Nullable
    private NotifyInfo tryParseNotifyInfo(byte[] msgBody) {
        NotifyInfo notifyInfo = null;
        try {
            String msgBodyString = new String(msgBody, "UTF-8");
            msgBodyString = msgBodyString.replace("\"skiptype\":\"IM\"", "\"skiptype\":-1");
            MLog.info(TAG, "tryParseNotifyInfo got msg in YYPushReceiverProxy msgbody = " + msgBodyString);
            notifyInfo = JsonParser.parseJsonObject(msgBodyString, NotifyInfo.class);

        } catch (Exception e) {
            MLog.error(this, "parseJson notifyInfo error:" + e);
        }
        return notifyInfo;
    }

    /**
     * Decodes the same way as tryParseNotifyInfo but without the skiptype rewrite, and returns
     * null on error.
     */
    private InviteInfo tryParseInviteInfo(byte[] msgBody) {
        InviteInfo info = null;
        try {
            String msgBodyString = new String(msgBody, "UTF-8");
            MLog.info(TAG, "tryParseInviteInfo got msg in YYPushReceiverProxy msgbody = " + msgBodyString);
            info = JsonParser.parseJsonObject(msgBodyString, InviteInfo.class);
        } catch (Exception e) {

            MLog.error(TAG, "parseJson tryParseInviteInfo error:" + e);
        }
        return info;
    }


    @Override
    public void onTokenReceived(String tokenType, byte[] token, boolean isThirdPartyToken, Context cxt) {
        super.onTokenReceived(tokenType, token, isThirdPartyToken, cxt);
        try {
            // The token is decoded as UTF-8 only for logging and is not stored here.
            String tokenString = new String(token, "UTF-8");
            MLog.info(TAG, "type:%s,onTokenReceived:%s，isThirdPartyToken:%s", tokenType, tokenString, isThirdPartyToken);
        } catch (UnsupportedEncodingException e) {
            MLog.error(TAG, e);
        }
    }

    /**
     * Forwards the invite to registered IBroadCastClient instances through CoreManager only while
     * GarvaToApp reports the app in the foreground; otherwise nothing happens here, and errors are
     * only logged.
     */
    private void onInviteMsgNotify(final InviteInfo info) {
        try {
            boolean isForeground = GarvaToApp.isForeground();
            MLog.info(TAG, "onInviteMsgNotify isForeground() :%s", isForeground);
            if (isForeground) {
                CoreManager.notifyClients(IBroadCastClient.class, "onInviteMsgNotify", info);
            }

        } catch (Exception e) {
            e.printStackTrace();
            MLog.error(TAG, "onInviteMsgNotify err ", e);
        }
    }

    /**
     * A NotifyInfo with null pushtext counts as empty, and that is what sends the body on to
     * invite parsing.
     */
    private boolean isEmpty(NotifyInfo info) {
        return (info == null || info.pushtext == null);
    }


}
