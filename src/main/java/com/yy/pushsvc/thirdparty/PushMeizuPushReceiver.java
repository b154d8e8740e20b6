/*
 * Receives Meizu push client callbacks; only pass-through messages, notification arrival and
 * click, and registration status do any work, and the other overrides are empty. Messages and
 * notification payloads go to NotificationDispatcher under the "Meizu" channel name. A successful
 * registration records its state, dispatches the push id, stores it in PushMgr as the third-party
 * token, and passes a "meizu:" prefixed id to the app's token callback. Each handler that does
 * work catches its own exceptions and only logs them.
 */
package com.yy.pushsvc.thirdparty;

import android.content.Context;

import com.meizu.cloud.pushsdk.MzPushMessageReceiver;
import com.meizu.cloud.pushsdk.handler.MzPushMessage;
import com.meizu.cloud.pushsdk.notification.PushNotificationBuilder;
import com.meizu.cloud.pushsdk.platform.message.PushSwitchStatus;
import com.meizu.cloud.pushsdk.platform.message.RegisterStatus;
import com.meizu.cloud.pushsdk.platform.message.SubAliasStatus;
import com.meizu.cloud.pushsdk.platform.message.SubTagsStatus;
import com.meizu.cloud.pushsdk.platform.message.UnRegisterStatus;
import com.yy.pushsvc.PushMgr;
import com.yy.pushsvc.YYPushCallBackManager;
import com.yy.pushsvc.impl.NotificationDispatcher;
import com.yy.pushsvc.report.PushReporter;
import com.yy.pushsvc.report.TokenRegisterState;
import com.yy.pushsvc.util.PushLog;
import com.yy.pushsvc.util.StringUtil;

public class PushMeizuPushReceiver extends MzPushMessageReceiver {
    private static final String TAG = "PushMeizuPushReceiver";

    @Override
    public void onMessage(Context context, String s) {
        try {
            // The raw string goes to the dispatcher unchanged; any exception it throws is logged
            // and not rethrown.
            NotificationDispatcher.getInstance().dispactherMsg(context, "Meizu", s);
        } catch (Exception e) {
            PushLog.inst().log("PushMeizuPushReceiver.onMessage unmarshall failed: " + StringUtil.exception2String(e));
        }
    }

    @Override
    public void onUpdateNotificationBuilder(PushNotificationBuilder pushNotificationBuilder) {
    }

    @Override
    public void onPushStatus(Context context, PushSwitchStatus pushSwitchStatus) {
    }

    /**
     * Registration results are handled in onRegisterStatus, and this deprecated callback is left
     * empty.
     */
    @Override
    @Deprecated
    public void onRegister(Context context, String pushId) {
    }

    @Override
    public void onUnRegisterStatus(Context context, UnRegisterStatus unRegisterStatus) {
    }

    @Override
    public void onSubTagsStatus(Context context, SubTagsStatus subTagsStatus) {
    }

    @Override
    public void onSubAliasStatus(Context context, SubAliasStatus subAliasStatus) {
    }

    @Override
    public void onNotificationArrived(Context context, MzPushMessage mzPushMessage) {
        try {
            PushLog.inst().log("PushMeizuPushReceiver.onNotificationArrived message:" + mzPushMessage.toString());
            // Only the self-defined content string is forwarded, tagged as an arrival event; the
            // rest of the message appears only in the log line above.
            String payload = mzPushMessage.getSelfDefineContentString();
            NotificationDispatcher.getInstance().dispatcherNotification(context, "NotificationArrived", "Meizu", payload);
        } catch (Exception e) {
            PushLog.inst().log("PushMeizuPushReceiver.onNotificationArrived unmarshall failed: " + StringUtil.exception2String(e));
        }
    }

    @Override
    public void onNotificationClicked(Context context, MzPushMessage mzPushMessage) {
        try {
            PushLog.inst().log("PushMeizuPushReceiver.onNotificationClicked message:" + mzPushMessage.toString());
            String payload = mzPushMessage.getSelfDefineContentString();
            // Same path as the arrival handler; the event name "ClickedNotificationMsgID" is the
            // only difference in what the dispatcher receives.
            NotificationDispatcher.getInstance().dispatcherNotification(context, "ClickedNotificationMsgID", "Meizu", payload);
        } catch (Exception e) {
            PushLog.inst().log("PushMeizuPushReceiver.onNotificationClicked unmarshall failed: " + StringUtil.exception2String(e));
        }
    }

    @Override
    public void onNotificationDeleted(Context context, MzPushMessage mzPushMessage) {
    }

    @Override
    @Deprecated
    public void onUnRegister(Context context, boolean b) {
    }

    @Override
    public void onRegisterStatus(Context context, RegisterStatus registerStatus) {
        try {
            String meizuToken = registerStatus.getPushId();

            // Both a null and an empty push id count as failure: the Meizu status code and message
            // are recorded with "910", and the method returns before any token is stored.
            if (meizuToken == null || meizuToken.equals("")) {
                TokenRegisterState.getInstance().addRegisterTokenState("Meizu",
                    false, registerStatus.getCode(), registerStatus.getMessage(), "910");
                return;
            }

            PushLog.inst().log("PushMeizuPushReceiver.onRegisterStatus meizuToken:" + meizuToken
                + ",registerStatus:" + registerStatus + ", code:" + registerStatus.getCode());

            // Success is recorded before dispatch, so the state shows a successful registration
            // even if a later step throws and is caught below.
            TokenRegisterState.getInstance().addRegisterTokenState("Meizu", true, null, null, "900");
            NotificationDispatcher.getInstance().dispatcherToken(context, "Meizu", meizuToken);

            //存byte数组
            PushMgr.getInstace().setThirdPartyToken(meizuToken.getBytes());
            // E.g. push id "abc" reaches the callback as "meizu:abc"; whether a callback is set
            // decides between a success and a failure report event.
            String pushIdWithPreffix = "meizu:" + meizuToken;
            if (YYPushCallBackManager.getInstance().getPushTokenCallBack() != null) {
                YYPushCallBackManager.getInstance().getPushTokenCallBack().onSuccess(pushIdWithPreffix);
                //hiido
                PushReporter.getInstance().newReportSucEvtToHiido(0L, "MeizuCallbackEvt", null);
                PushLog.inst().log("PushMeizuPushReceiver.onRegisterStatus, call IYYPushTokenCallback.onSuccess, token = " + pushIdWithPreffix);
            } else {
                PushReporter.getInstance().newReportFailEvtToHiido(0L, "MeizuCallbackEvt", "", "", "");
                PushLog.inst().log("PushMeizuPushReceiver.onRegisterStatus, call IYYPushTokenCallback.onSuccess, callback is null");
            }
        } catch (Throwable t) {
            // Throwable is caught, so even errors thrown from the app's callback are logged here
            // rather than propagating to the push client.
            PushLog.inst().log("PushMeizuPushReceiver,onRegisterStatus ,erro =" + t);
        }
    }
}
