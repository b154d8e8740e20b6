/*
 * Receives callbacks from the Huawei push client and feeds them into the shared push pipeline.
 * Message bytes become a string that is handed to NotificationDispatcher under "HUAWEI", and
 * connection state is only logged. A new token is recorded in TokenRegisterState, dispatched,
 * stored in PushMgr, and announced to the app's token callback with a "huawei:" prefix.
 */
package com.yy.pushsvc.thirdparty;

import android.content.Context;
import android.os.Bundle;

import com.huawei.hms.support.api.push.PushReceiver;
import com.yy.pushsvc.PushMgr;
import com.yy.pushsvc.YYPushCallBackManager;
import com.yy.pushsvc.impl.NotificationDispatcher;
import com.yy.pushsvc.report.PushReporter;
import com.yy.pushsvc.report.TokenRegisterState;
import com.yy.pushsvc.util.PushLog;
import com.yy.pushsvc.util.StringUtil;

public class PushHuaweiPushReceiver extends PushReceiver {

    @Override
    public final boolean onPushMsg(Context context, byte[] msgBytes, Bundle bundle) {
        // A null payload is reported back as not handled, and nothing reaches the dispatcher.
        if (msgBytes == null) {
            return false;
        }
        // Decodes with the platform default charset; the dispatcher's boolean result becomes this
        // method's return value.
        String pushMsg = new String(msgBytes);

        PushLog.inst().log("PushHuaweiPushReceiver.onPushMsg pushMsg:" + pushMsg);

        return NotificationDispatcher.getInstance().dispactherMsg(context, "HUAWEI", pushMsg);
    }

    @Override
    public void onPushState(Context context, boolean connected) {

        PushLog.inst().log("PushHuaweiPushReceiver.onPushState Push连接状态为:" + connected);
    }

    @Override
    public final void onEvent(Context context, Event event, Bundle bundle) {
    }

    @Override
    public final void onToken(Context context, String token, Bundle bundle) {
        try {
            // With no token, the failure is recorded and the method stops before anything is
            // stored or dispatched.
            if (null == token) {
                //token 为空时 401
                TokenRegisterState.getInstance().addRegisterTokenState("HUAWEI",
                    false, "401", "onToken token is null", "410");
                PushLog.inst().log("PushHuaweiPushReceiver.onToken token is null");
                return;
            }
            TokenRegisterState.getInstance().addRegisterTokenState("HUAWEI", true, null, null, "400");
            NotificationDispatcher.getInstance().dispatcherToken(context, "HUAWEI", token);
            // 存byte数组
            PushMgr.getInstace().setThirdPartyToken(token.getBytes());
            // The prefix names the channel in the id given to the callback, e.g. token "abc" is
            // passed on as "huawei:abc".
            String pushIdWithPreffix = "huawei:" + token;
            // A success or failure event is reported depending on whether a token callback is set.
            if (YYPushCallBackManager.getInstance().getPushTokenCallBack() != null) {
                YYPushCallBackManager.getInstance().getPushTokenCallBack().onSuccess(pushIdWithPreffix);
                //hiido
                PushReporter.getInstance().newReportSucEvtToHiido(0L, "HuaweiCallbackEvt", null);
                PushLog.inst().log("PushHuaweiPushReceiver.onToken , call IYYPushTokenCallback.onSuccess, token = " + pushIdWithPreffix);
            } else {
                PushReporter.getInstance().newReportFailEvtToHiido(0L, "HuaweiCallbackEvt", "", "", "");
                PushLog.inst().log("PushHuaweiPushReceiver.onToken , call IYYPushTokenCallback.onSuccess, callback is null");
            }
        } catch (Exception e) {
            // Any exception on the way is recorded as a failed registration carrying its message,
            // then logged.
            TokenRegisterState.getInstance().addRegisterTokenState("HUAWEI", false, "401", e.getMessage(), "410");
            PushLog.inst().log("PushHuaweiPushReceiver.onToken error: " + StringUtil.exception2String(e));
        }
    }
}
