/*
 * Receives the Umeng registration result. Failure and success are recorded in TokenRegisterState
 * only outside the channel service process. On success, it marks Umeng as registered, stores the
 * device token, dispatches it, and notifies the app's token callback as "upush:" plus the token.
 * Setting the Umeng push type, repeating the app bind and calling initYYPush happen only when
 * isManufactureChannel finds no vendor channel.
 */
package com.yy.pushsvc.thirdparty;

import android.content.Context;

import com.umeng.message.IUmengRegisterCallback;
import com.yy.pushsvc.CommonHelper;
import com.yy.pushsvc.PushMgr;
import com.yy.pushsvc.YYPushCallBackManager;
import com.yy.pushsvc.impl.NotificationDispatcher;
import com.yy.pushsvc.report.PushReporter;
import com.yy.pushsvc.report.TokenRegisterState;
import com.yy.pushsvc.simplify.TicketInfo;
import com.yy.pushsvc.util.AppPackageUtil;
import com.yy.pushsvc.util.PushLog;

public class PushUmengRegisterCallBack implements IUmengRegisterCallback {
    private Context context;

    public PushUmengRegisterCallBack(Context context) {
        this.context = context;
    }

    /**
     * Returns true as soon as any of the five vendor checks passes; an exception in a check is
     * logged and treated as no vendor channel.
     */
    private boolean isManufactureChannel() {
        try {
            if (AppPackageUtil.isSupportMipush(context)) {
                return true;
            } else if (AppPackageUtil.isSupportHms(context)) {
                return true;
            } else if (AppPackageUtil.isSupportOpush(context)) {
                return true;
            } else if (AppPackageUtil.isSupportMeizuPush(context)) {
                return true;
            } else if (AppPackageUtil.isSupportVivoPush(context)) {
                return true;
            }
        } catch (Exception e) {
            PushLog.inst().log("PushUmengRegisterCallBack.isManufactureChannel, exception:" + e.toString());
            e.printStackTrace();
        }
        return false;
    }

    @Override
    public void onFailure(String errorCode, String errorMessage) {
        // The state is recorded only outside the channel service process, while the log lines
        // below are written in every process.
        if (!AppPackageUtil.isChannelServiceProcess(context)) {
            //210:友盟推送的token获取失败
            TokenRegisterState.getInstance().addRegisterTokenState("Umeng",
                    false, errorCode, errorMessage, "210");
        }

        PushLog.inst().log("PushUmengRegisterCallBack get Umeng token failed!");
        PushLog.inst().log("PushUmengRegisterCallBack onFailure errcode=" + errorCode);
        PushLog.inst().log("PushUmengRegisterCallBack onFailure errcode=" + errorMessage);

    }

    @Override
    public void onSuccess(String deviceToken) {
        PushLog.inst().log("PushUmengRegisterCallBack get Umeng token success!");
        if (!AppPackageUtil.isChannelServiceProcess(context)) {
            //200 友盟推送服务注册成功
            TokenRegisterState.getInstance().addRegisterTokenState("Umeng", true, null, null, "200");
        }
        // mRegisterUmeng is set before the vendor check, so it is true even when a vendor channel
        // leaves the push type unchanged.
        PushMgr.getInstace().mRegisterUmeng = true;
        // With a vendor channel present, mPushType and CommonHelper's push type are left as they
        // are.
        if (isManufactureChannel()){
            PushLog.inst().log("PushUmengRegisterCallBack dont set umeng type.");
        }else {
            PushMgr.getInstace().mPushType = "Umeng";
            CommonHelper.setPushType("Umeng");
        }

        // A null token is not stored but is still dispatched and passed on, becoming "upush:null"
        // in the prefixed id.
        if (deviceToken != null) {
            // 存byte数组
            PushMgr.getInstace().setUmengToken(deviceToken.getBytes());
            PushLog.inst().log("PushUmengRegisterCallBack mThirdTokenForNonSys = " + deviceToken);
        }
        NotificationDispatcher.getInstance().dispatcherToken(context, "Umeng", deviceToken);

        String pushIdWithPreffix = "upush:" + deviceToken;

        // The bind is repeated with the saved uid, ticket type and ticket only when getTiecketInfo
        // returns a value; exceptions here are logged so the callback below still runs.
        try {
            //第三方通道不绑定
            if (!isManufactureChannel()){
                //友盟绑定
                TicketInfo info = PushMgr.getInstace().getTiecketInfo();
                PushLog.inst().log("PushUmengRegisterCallBack::onSuccess, get umeng token, check saveAccount = " + info);
                if (info != null) {
                    PushLog.inst().log("PushUmengRegisterCallBack::onSuccess, get umeng token , call the appBind again, saveAccount = " + info);
                    //绑定逻辑
                    PushMgr.getInstace().appBind(info.uid, info.tickType, info.appTicket);
                }
            }
        } catch (Exception e) {
            PushLog.inst().log("PushUmengRegisterCallBack::onSuccess, exception:" + e.toString());
            e.printStackTrace();
        }
        // Whether a token callback is set picks between the success and failure report events.
        if (YYPushCallBackManager.getInstance().getPushTokenCallBack() != null) {
            YYPushCallBackManager.getInstance().getPushTokenCallBack().onSuccess(pushIdWithPreffix);
            //hiido
            PushReporter.getInstance().newReportSucEvtToHiido(0L, "UmengCallbackEvt", null);
            PushLog.inst().log("PushUmengRegisterCallBack.onSuccess , call IYYPushTokenCallback.onSuccess, token = " + pushIdWithPreffix);

        } else {
            PushReporter.getInstance().newReportFailEvtToHiido(0L, "UmengCallbackEvt", "", "", "");
            PushLog.inst().log("PushUmengRegisterCallBack.onSuccess, call IYYPushTokenCallback.onSuccess, callback is null");
        }
        //第三方通道不init
        if (!isManufactureChannel()) {
            // initYYPush runs only when mPushMgrInit is true and mInit is false, and only without
            // a vendor channel; isManufactureChannel is evaluated anew for each of its three uses
            // in this method.
            if (PushMgr.getInstace().mPushMgrInit && !PushMgr.getInstace().mInit){
                PushMgr.getInstace().initYYPush();
            }
        }
    }
}
