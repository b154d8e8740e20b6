/*
 * Receives callbacks from the com.igexin.sdk intent service and forwards the two that carry data.
 * Message payloads go to NotificationDispatcher as either a clicked notification or a custom
 * message. A new client ID goes out as a token to NotificationDispatcher, to TokenRegisterState
 * and to any registered token callback. Online state, command results, arrival, click and service
 * PID callbacks are ignored or only logged. Both forwarding methods catch Throwable, so a bad
 * payload or a failing callback does not escape into the SDK.
 */
package com.yy.pushsvc.services;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.igexin.sdk.GTIntentService;
import com.igexin.sdk.message.GTCmdMessage;
import com.igexin.sdk.message.GTNotificationMessage;
import com.igexin.sdk.message.GTTransmitMessage;
import com.yy.pushsvc.YYPushCallBackManager;
import com.yy.pushsvc.impl.NotificationDispatcher;
import com.yy.pushsvc.report.PushReporter;
import com.yy.pushsvc.report.TokenRegisterState;
import com.yy.pushsvc.util.PushLog;

import org.json.JSONObject;

/* 
 继承 GTIntentService 接收来自个推的消息
 */

public class PushGTIntentService extends GTIntentService {

    private static final String TAG = "PushGTIntentService";

     @Override
    public void onReceiveOnlineState(Context context, boolean online) {

    }

    @Override
    public void onReceiveCommandResult(Context context, GTCmdMessage cmdMessage) {

    }

    @Override
    public void onNotificationMessageArrived(Context context, GTNotificationMessage msg) {
        PushLog.inst().log("PushGTIntentService- onNotificationMessageArrived: ");

    }

    @Override
    public void onNotificationMessageClicked(Context context, GTNotificationMessage msg) {
        PushLog.inst().log("PushGTIntentService- onNotificationMessageClicked: ");

    }

    @Override
    public void onReceiveMessageData(Context context, GTTransmitMessage msg) {
        // A null payload becomes an empty string, which the JSONObject constructor rejects, so it
        // ends in the catch below. Bytes are decoded with the platform default charset.
        String message = new String(msg.getPayload() == null ? "".getBytes() : msg.getPayload());
        PushLog.inst().log("PushGTIntentService.onReceiveMessageData: msg = " + message);

        try {
            JSONObject jsonObject = new JSONObject(message);


            if (jsonObject.has("msgtype")) {

                int msgType = jsonObject.getInt("msgtype");

                // msgtype 0 forwards the raw payload as a clicked notification. Any other value
                // forwards the JSON with transType 2 added as a custom message. A payload without
                // msgtype is only logged.
                if (msgType == 0) {
                    PushLog.inst().log("PushGTIntentService.onReceiveMessageData click notification");

                    NotificationDispatcher.getInstance().dispatcherNotification(context, "ClickedNotificationMsgID", "GeTui", message);
                } else {
                    PushLog.inst().log("PushGTIntentService.onReceiveMessageData receive custom message");

                    // Added before serializing, so the receiver of the custom message sees it
                    // alongside the original fields.
                    jsonObject.put("transType", 2);
                    NotificationDispatcher.getInstance().dispactherMsg(context, "GeTui", jsonObject.toString());

                }
            } else {
                PushLog.inst().log("PushGTIntentService.onReceiveMessageData payload do not contain msgtype");
            }
        } catch (Throwable te) {
            Log.e(TAG, "onReceiveMessageData: ", te);
        }

    }

    @Override
    public void onReceiveClientId(Context context, String clientid) {
        try {
            Log.i(TAG, "onReceiveClientId: clientId=" + clientid);
            PushLog.inst().log("PushGTIntentService, onReceiveClientId: clientId = " + clientid);
            // The token is dispatched and the state is recorded even when clientid is null or
            // empty; only the callback step below is skipped then.
            NotificationDispatcher.getInstance().dispatcherToken(context, "GeTui", clientid);
            TokenRegisterState.getInstance().addRegisterTokenState("GeTui", true, null, null, "600");
            if (!TextUtils.isEmpty(clientid)) {
                // Example: client ID "abc" becomes token "getui:abc".
                String token = "getui:" + clientid;
                if (YYPushCallBackManager.getInstance().getPushTokenCallBack() != null) {
                    YYPushCallBackManager.getInstance().getPushTokenCallBack().onSuccess(token);
                    PushReporter.getInstance().newReportSucEvtToHiido(0,"GeTuiCallbackEvt",null);
                    PushLog.inst().log("PushGTIntentService.onReceiveClientId, call IYYPushTokenCallback.onSuccess, token = " + token);
                } else {
                    // With no registered callback, the token is not delivered and a failure event
                    // is reported instead.
                    PushReporter.getInstance().newReportFailEvtToHiido(0,"GeTuiCallbackEvt","","","");
                    PushLog.inst().log("PushGTIntentService.onReceiveClientId, call IYYPushTokenCallback.onSuccess, callback is null");
                }
            }
        } catch (Throwable e) {
            PushLog.inst().log("PushGTIntentService,onReceiveClientId ,erro =" + e);
        }
    }

    @Override
    public void onReceiveServicePid(Context context, int pid) {


    }
}
