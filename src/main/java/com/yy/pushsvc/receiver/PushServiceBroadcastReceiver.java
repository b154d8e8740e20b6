package com.yy.pushsvc.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.yy.pushsvc.PushService;
import com.yy.pushsvc.util.PushLog;

public class PushServiceBroadcastReceiver extends BroadcastReceiver {

    private static final String TAG = "PushServiceBroadcastReceiver";

    private PushService mPushService = null;

    public PushServiceBroadcastReceiver() {
    }

    @Override
    final public void onReceive(Context context, Intent intent) {

        if (intent == null) {
            return;
        }

        String receiverType = intent.getStringExtra("PushBroadcastType");
        if (receiverType == null) {
            return;
        }

        if (receiverType.equals("ClickedNotificationMsgID")) {
            // -1 is the default for a missing MsgID and is treated as invalid, so a real ID of -1
            // cannot be delivered.
            long msgID = intent.getLongExtra("MsgID", -1);
            if (msgID != -1) {
                PushLog.inst().log(TAG + ".onReceive on clicked msgID=" + msgID);
                // Throws NullPointerException if setPushService has not been called before a valid
                // broadcast arrives.
                mPushService.onClickNotification(msgID);
            } else {
                PushLog.inst().log(TAG + ".onReceive on clicked failed");
            }
        } else if (receiverType.equals("AppMsgReceived")) {
            long msgID = intent.getLongExtra("MsgID", -1);
            if (msgID != -1) {
                mPushService.onAppReceivedPushMsg(msgID);
            } else {
                PushLog.inst().log(TAG + ".onReceive on app received failed");
            }
        }
    }

    public void setPushService(PushService svc) {
        mPushService = svc;
    }

}
