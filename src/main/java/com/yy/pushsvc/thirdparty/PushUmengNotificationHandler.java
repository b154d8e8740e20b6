package com.yy.pushsvc.thirdparty;

import android.content.Context;

import com.umeng.message.UmengNotificationClickHandler;
import com.umeng.message.entity.UMessage;
import com.yy.pushsvc.impl.NotificationDispatcher;
import com.yy.pushsvc.util.PushLog;

import org.json.JSONObject;

/** Passes a tap on an Umeng notification on as a click of that message. */
public class PushUmengNotificationHandler extends UmengNotificationClickHandler {
    @Override
    public void dealWithCustomAction(Context context, UMessage message) {
        try {
            NotificationDispatcher.getInstance().dispatcherNotification(context, "ClickedNotificationMsgID", "Umeng",
                    new JSONObject(message.custom));
        } catch (Throwable t) {
            PushLog.inst().log("PushUmengNotificationHandler.dealWithCustomAction failed: " + t);
        }
    }
}
