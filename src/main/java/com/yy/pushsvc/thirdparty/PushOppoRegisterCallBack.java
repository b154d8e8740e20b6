/*
 * Handles results from the OPPO push client. Only onRegister adds behaviour, and every other
 * override just calls the adapter's version. Registration results are processed on PushThreadPool
 * instead of the calling thread. Code 0 stores the register id in PushMgr, records success with
 * "800", dispatches it and notifies the app's token callback as "oppo:" plus the id. Any other
 * code records a failure with the code and "810".
 */
package com.yy.pushsvc.thirdparty;

import com.heytap.mcssdk.callback.PushCallbackAdapter;
import com.heytap.mcssdk.message.PushTag;
import com.yy.pushsvc.PushMgr;
import com.yy.pushsvc.YYPushCallBackManager;
import com.yy.pushsvc.impl.NotificationDispatcher;
import com.yy.pushsvc.report.PushReporter;
import com.yy.pushsvc.report.TokenRegisterState;
import com.yy.pushsvc.util.PushLog;
import com.yy.pushsvc.util.PushThreadPool;

import java.util.List;

public class PushOppoRegisterCallBack extends PushCallbackAdapter {
    private static final String TAG = "PushOppoRegisterCallBac";

    @Override
    public void onGetAliases(int code, List<PushTag> list) {
        super.onGetAliases(code, list);
    }

    @Override
    public void onGetNotificationStatus(int code, int status) {
        super.onGetNotificationStatus(code, status);
    }

    @Override
    public void onGetPushStatus(int code, int status) {
        super.onGetPushStatus(code, status);
    }

    @Override
    public void onGetTags(int code, List<PushTag> list) {
        super.onGetTags(code, list);
    }

    @Override
    public void onRegister(final int code, final String registerId) {
        // Only code 0 is success; on failure, registerId is treated as the error message, as the
        // log and the state record in the else branch show.
        if (code == 0) {
            // Both branches run on the pool, so onRegister returns before any token is stored or
            // any state is recorded.
            PushThreadPool.getPool().execute(new Runnable() {
                @Override
                public void run() {
                    try {
                        // E.g. register id "xyz" is delivered to the callback as "oppo:xyz"; if
                        // registerId is null, getBytes throws and the catch below only logs, so no
                        // state is recorded.
                        String pushIdWithPreffix = "oppo:" + registerId;
                        //存byte数组
                        PushMgr.getInstace().setThirdPartyToken(registerId.getBytes());

                        PushLog.inst().log("PushOppoRegisterCallBac.onRegister success, oppo registerId:" + registerId);
                        TokenRegisterState.getInstance().addRegisterTokenState("OPPO", true, null, null, "800");
                        // This callback holds no Context of its own, so the one kept by PushMgr is
                        // used for dispatch.
                        NotificationDispatcher.getInstance().dispatcherToken(PushMgr.getInstace().mContext, "OPPO", registerId);


                        // Whether a token callback is set picks between the success and failure
                        // report events.
                        if (YYPushCallBackManager.getInstance().getPushTokenCallBack() != null) {
                            YYPushCallBackManager.getInstance().getPushTokenCallBack().onSuccess(pushIdWithPreffix);
                            //hiido
                            PushReporter.getInstance().newReportSucEvtToHiido(0L, "OppoCallbackEvt", null);
                            PushLog.inst().log("PushOppoRegisterCallBac.onRegister, call IYYPushTokenCallback.onSuccess, token = " + pushIdWithPreffix);

                        } else {
                            PushReporter.getInstance().newReportFailEvtToHiido(0L, "OppoCallbackEvt", "", "", "");
                            PushLog.inst().log("PushOppoRegisterCallBac.onRegister, call IYYPushTokenCallback.onSuccess, callback is null");
                        }
                    } catch (Throwable t) {
                        // Catching Throwable keeps any error inside the pool task, where it is
                        // only logged.
                        PushLog.inst().log("PushOppoRegisterCallBac,onRegister ,erro =" + t);
                    }
                }
            });

        } else {
            // The failure path records the numeric code as a string and registerId as the message.
            PushThreadPool.getPool().execute(new Runnable() {
                @Override
                public void run() {
                    PushLog.inst().log("PushOppoRegisterCallBac.onRegister fail, oppo code:" + code + ", msg = " + registerId);

                    //810 oppo推送的token获取失败
                    TokenRegisterState.getInstance().addRegisterTokenState("OPPO", false,
                        String.valueOf(code), registerId, "810");

                }
            });

        }
    }

    @Override
    public void onSetAliases(int code, List<PushTag> list) {
        super.onSetAliases(code, list);
    }

    @Override
    public void onSetPushTime(int code, String pushTime) {
        super.onSetPushTime(code, pushTime);
    }

    @Override
    public void onSetTags(int code, List<PushTag> list) {
        super.onSetTags(code, list);
    }

    @Override
    public void onUnRegister(int code) {
        super.onUnRegister(code);
    }

    @Override
    public void onUnsetAliases(int code, List<PushTag> list) {
        super.onUnsetAliases(code, list);
    }

    @Override
    public void onUnsetTags(int code, List<PushTag> list) {
        super.onUnsetTags(code, list);
    }
}
