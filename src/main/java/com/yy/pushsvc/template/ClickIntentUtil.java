/*
 * Builds the Intent delivered to NotificationClickReceiver when a push notification is clicked.
 * Every click detail is packed into one JSON string under the skiplink extra: URL, push and
 * message IDs, layouts, notification ID, channel, payload, jump path and report data. The receiver
 * parses that string back using the same key constants.
 */
package com.yy.pushsvc.template;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import com.yy.pushsvc.util.PushLog;

import org.json.JSONObject;

public class ClickIntentUtil {
    // 用于传递点击事件信息的Extra
    public static final String INTENT_SKIPLINK = "skiplink";
    public static final String MSG_ID = "msgId";//可用于埋点
    public static final String PUSHI_D = "pushId";// 为了埋点
    public static final String URL = "url";// 为了埋点
    public static final String REPORT = "report";// 点击通知栏的埋点数据
    //通知 or 透传
    public static final String PUSH_TRANS_TYPE = "transType";
    //服务类型
    public static final String SERVICE_TYPE = "serviceType";
    //通知样式，标题 + 类型（纯文本，图文等）用于埋点
    public static final String LAYOUT = "layout";
    //通知大样式，标题 + 类型（纯文本，图文等）用于埋点
    public static final String LARGELAYOUT = "largeLayout";
    //通知 ID
    public static final String NOTIFICATION_ID = "notificationId";
    public static final String CHANNEL_TYPE = "channelType";
    public static final String INTENT_PAYLOAD = "payload";
    public static final String JUMP_PATH = "jumpPath";

    /**
     * Returns null if the Intent itself cannot be created. If building the JSON throws after that,
     * the Intent is returned without the skiplink extra, and the receiver then ignores the click.
     * The broad catch means callers never see an exception from this method.
     */
    public static Intent getLuluboxIntent(Context mContext, String jsonData, String jumpPath, String url, String pushIdval, JSONObject report,
                                          String lay0utTmp, String largeLayoutTmp, int serValnotificationId, long msgId,
                                          int transType, String serviceType, String channelNamet) {
        Intent clickIntent = null;
        try {
            clickIntent = new Intent(mContext, NotificationClickReceiver.class);
            JSONObject jsonObject = new JSONObject();
            clickIntent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            clickIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            clickIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

            String pushId = pushIdval;
            // An empty or null push ID is sent as "0", so the receiver always finds a value.
            if (TextUtils.isEmpty(pushIdval)) {
                pushId = "0";
            }

            // With org.json, putting a null value removes the key, so any null argument simply
            // leaves its field out of the JSON.
            jsonObject.put(ClickIntentUtil.URL, url);
            jsonObject.put(ClickIntentUtil.PUSHI_D, pushId);
            jsonObject.put(ClickIntentUtil.REPORT, report);//点击通知栏的埋点数据
            jsonObject.put(ClickIntentUtil.LAYOUT, lay0utTmp);
            jsonObject.put(ClickIntentUtil.LARGELAYOUT, largeLayoutTmp);
            jsonObject.put(ClickIntentUtil.MSG_ID, msgId);
            jsonObject.put(ClickIntentUtil.PUSH_TRANS_TYPE, transType);
            jsonObject.put(ClickIntentUtil.NOTIFICATION_ID, serValnotificationId);
            jsonObject.put(ClickIntentUtil.SERVICE_TYPE, serviceType);
            jsonObject.put(ClickIntentUtil.CHANNEL_TYPE, channelNamet);
            jsonObject.put(ClickIntentUtil.INTENT_PAYLOAD, jsonData);
            jsonObject.put(ClickIntentUtil.JUMP_PATH, jumpPath);
            // The JSON goes in as a string because the receiver reads it with getStringExtra and
            // parses it again.
            clickIntent.putExtra(ClickIntentUtil.INTENT_SKIPLINK, jsonObject.toString());
            PushLog.inst().log("ClickIntentUtil. payload" + jsonData);

        } catch (Throwable ex) {
            PushLog.inst().log("ClickIntentUtil exception:" + Log.getStackTraceString(ex));
        }
        return clickIntent;
    }
}
