/*
 * Handles a click on a shown banner. It collects the message id, push id, payload and channel
 * type, reports a click event, and sends a broadcast to the host app. When the context is
 * NotificationActivity, it also closes it. The first constructor takes an Intent whose skiplink
 * extra holds JSON with those fields; the second takes a NotificationEntity and a jump type.
 * Errors are logged and swallowed.
 */
package com.yy.pushsvc.facknotification;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.yy.hiidostatis.defs.obj.Property;
import com.yy.pushsvc.CommonHelper;
import com.yy.pushsvc.PushMgr;
import com.yy.pushsvc.report.PushReporter;
import com.yy.pushsvc.util.AppPackageUtil;
import com.yy.pushsvc.util.PushLog;

import org.json.JSONObject;

public class ScreenClickListener implements View.OnClickListener {
    private static final String TAG = "ScreenClickListener";
    private Context context;
    private NotificationEntity entity;
    private Intent in;
    public static final int jump_act = 1;
    public static final int jump_broadcast = 2;
    public static final int jump_YYPushMsgDispacher = 3;
    /**
     * jump_act and jump_broadcast both read from the intent. Any other value, including
     * jump_YYPushMsgDispacher, reads from entity.
     */
    private int jumpType;

    public ScreenClickListener(Context context,boolean isJumpAct,Intent in) {
        this.context = context;
        jumpType = isJumpAct ? jump_act : jump_broadcast;
        this.in = in;
    }

    public ScreenClickListener(Context context, int type,NotificationEntity entity) {
        this.context = context;
        jumpType = type;
        this.entity = entity;
    }

    private void reportClick(long msgId, String pushID, String channelType) {
        Property property = new Property();
        property.putString("msgid", String.valueOf(msgId));
        property.putString("pushid", String.valueOf(pushID));
        PushReporter.getInstance().reportNotificationEventToHiido(PushMgr.getInstace().getAccount(), "PushFackNotificationClicked", channelType, property);
    }

    @Override
    @SuppressWarnings("all")
    public void onClick(View v) {
        try {
            // Fallbacks when no source supplies a value: msgId 0, empty payload and push id,
            // channel upush. Inside the JSON branches a missing channelType key gives yypush
            // instead, and a missing msgId gives 0.
            long msgId = 0;
            String payload = "";
            String pushID = "";
            String channelType = "upush";
            if (jumpType == jump_act) {
                if (in != null && in.hasExtra("skiplink")) {
                    JSONObject obj = new JSONObject(in.getStringExtra("skiplink"));
                    payload = obj.optString("payload", "");
                    pushID = obj.optString("pushId");
                    msgId = obj.optLong("msgId", 0);
                    channelType = obj.optString("channelType", "yypush");
                }
            }else  if(jumpType == jump_broadcast){
                if (in != null && in.hasExtra("skiplink")) {
                    JSONObject obj = new JSONObject(in.getStringExtra("skiplink"));
                    payload = obj.optString("payload", "");
                    pushID = obj.optString("pushId");
                    msgId = obj.optLong("msgId", 0);
                    channelType = obj.optString("channelType", "yypush");
                }
            }else if (entity != null){
                payload = entity.payload ;
                msgId = entity.msgId;
                pushID = entity.pushId;
            }

            reportClick(msgId, pushID, channelType);
            PushLog.inst().log("ScreenClickListener,onClick(),payload=" + payload + ",msgId=" + msgId + ",pushID=" + pushID);
            // getBytes uses the platform default charset, which on Android is UTF-8.
            sendBroad(msgId, payload.getBytes(), channelType, context);
            // Closes the banner only when the listener was built with the activity as its context.
            // With any other context, the click just reports and broadcasts.
            if (context instanceof NotificationActivity) {
                NotificationActivity act = (NotificationActivity) context;
                if (act != null && !act.isFinishing()) {
                    act.finish();
                }
            }
        } catch (Throwable e) {
            PushLog.inst().log("ScreenClickListener,onClick(),erro=" + e.toString());
        }
    }

    /**
     * The action string is derived from the app key. setPackage limits delivery to this app's own
     * receivers.
     */
    private void sendBroad(long msgID, byte[] payload, String channelType, Context context) {
        Intent intent = new Intent(CommonHelper.getAppKeyStringByAppID(AppPackageUtil.getAppKey(context.getApplicationContext())));
        intent.putExtra("PushBroadcastType", "ClickedFakeNotification");
        intent.putExtra("payload", payload);
        intent.putExtra("MsgID", msgID);
        intent.putExtra("ChannelType", channelType);
        intent.setPackage(context.getApplicationContext().getPackageName());
        context.sendBroadcast(intent);
    }
}
