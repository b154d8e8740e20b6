package com.yy.pushsvc.receiver;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import cn.jpush.android.api.CmdMessage;
import cn.jpush.android.api.CustomMessage;
import cn.jpush.android.api.JPushMessage;
import cn.jpush.android.api.NotificationMessage;
import cn.jpush.android.service.JPushMessageReceiver;

import com.yy.base.PushConfigAccessor;
import com.yy.pushsvc.YYPushCallBackManager;
import com.yy.pushsvc.impl.NotificationDispatcher;
import com.yy.pushsvc.report.PushReporter;
import com.yy.pushsvc.report.TokenRegisterState;
import com.yy.pushsvc.util.PushLog;
import com.yy.pushsvc.util.ScreenUtil;

import org.json.JSONObject;

public class PushJgReceiver extends JPushMessageReceiver  {
    private static final String TAG = "PushJgReceiver";

    @Override
    public void onAliasOperatorResult(Context context, JPushMessage jPushMessage) {
        super.onAliasOperatorResult(context, jPushMessage);
    }

    @Override
    public void onCheckTagOperatorResult(Context context, JPushMessage jPushMessage) {
        super.onCheckTagOperatorResult(context, jPushMessage);
    }

    @Override
    public void onCommandResult(Context context, CmdMessage cmdMessage) {
        super.onCommandResult(context, cmdMessage);
    }

    @Override
    public void onConnected(Context context, boolean b) {
        PushLog.inst().log(TAG + ".onConnected b:" + b);
    }

    @Override
    public void onMessage(Context context, CustomMessage customMessage) {
        PushLog.inst().log(TAG + ".onMessage msg:" + customMessage.message);
        try {
            // The custom message body must be a JSON object; otherwise the constructor throws and
            // the error is only logged.
            JSONObject notifyJobj = new JSONObject(customMessage.message);
            notifyJobj.put("defaultTitle", customMessage.title);
            notifyJobj.put("defaultText", customMessage.message);
            // 补一个transType字段
            notifyJobj.put("transType", 2);
            NotificationDispatcher.getInstance().dispactherMsg(context, "JiGuang", notifyJobj);
        } catch (Throwable e) {
            PushLog.inst().log(TAG + ".dispatcher msg (" + customMessage.message + ") error: " + Log.getStackTraceString(e));
        }
    }

    @Override
    public void onMobileNumberOperatorResult(Context context, JPushMessage jPushMessage) {
        super.onMobileNumberOperatorResult(context, jPushMessage);
    }

    @Override
    public void onMultiActionClicked(Context context, Intent intent) {
        super.onMultiActionClicked(context, intent);
    }

    @Override
    public void onNotifyMessageArrived(Context context, NotificationMessage notificationMessage) {
        PushLog.inst().log(TAG + ".onNotifyMessageArrived msg:" + notificationMessage.notificationExtras);
        NotificationDispatcher.getInstance().dispatcherNotification(context, "NotificationArrived", "JiGuang", notificationMessage.notificationExtras);

        // acquire wake lock
        ScreenUtil.acquireWakeLock(context,
                                   PushConfigAccessor.getInstance().getConfig().wakeLockTimeout,
                                   PushConfigAccessor.getInstance().getConfig().wakeLockInterval);
    }

    @Override
    public void onNotifyMessageDismiss(Context context, NotificationMessage notificationMessage) {
        PushLog.inst().log(TAG + ".onNotifyMessageDismiss msg:" + notificationMessage.notificationExtras);
        NotificationDispatcher.getInstance().dispatchDismissNotification("NotificationDismiss", "JiGuang", notificationMessage.notificationExtras);
    }

    @Override
    public void onNotifyMessageOpened(Context context, NotificationMessage notificationMessage) {
        PushLog.inst().log(TAG + ".onNotifyMessageOpened msg:" + notificationMessage.notificationExtras);
        NotificationDispatcher.getInstance().dispatcherNotification(context, "ClickedNotificationMsgID", "JiGuang", notificationMessage.notificationExtras);
    }

    @Override
    public void onRegister(Context context, String deviceToken) {
        PushLog.inst().log(TAG + ".onRegister s:" + deviceToken);
        if (!TextUtils.isEmpty(deviceToken)) {
            String token = "jpush";
            token = token + ":" + deviceToken;
            if (YYPushCallBackManager.getInstance().getPushTokenCallBack() != null) {
                // call client registered callback
                YYPushCallBackManager.getInstance().getPushTokenCallBack().onSuccess(token);
                PushReporter.getInstance().newReportSucEvtToHiido(0L, "JiGuangCallbackEvt", null);
                PushLog.inst().log(TAG + ".onRegister, call IYYPushTokenCallback.onSuccess, token = " + token);
            } else {
                // No token callback is registered, so the success is reported as a failure event,
                // but the token is still recorded and dispatched below.
                PushReporter.getInstance().newReportFailEvtToHiido(0L, "JiGuangCallbackEvt", "", "", "");
                PushLog.inst().log(TAG + ".onRegister, call IYYPushTokenCallback.onSuccess, callback is null");
            }

            TokenRegisterState.getInstance().addRegisterTokenState("JiGuang", true, null, null, "1000");

            // dispatcher token
            NotificationDispatcher.getInstance().dispatcherToken(context, "JiGuang", deviceToken);
        } else {

            TokenRegisterState.getInstance().addRegisterTokenState("JiGuang", false, null, "token is empty", "1010");
        }
    }

    @Override
    public void onTagOperatorResult(Context context, JPushMessage jPushMessage) {
        super.onTagOperatorResult(context, jPushMessage);
    }
}
