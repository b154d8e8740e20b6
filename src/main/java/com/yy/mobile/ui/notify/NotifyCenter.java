package com.yy.mobile.ui.notify;

import android.content.Context;

import com.garvato.business.auth.IAuthClient;
import com.garvato.common.core.CoreClientListener;
import com.garvato.common.core.CoreManager;
import com.yy.hiidostatis.api.HiidoSDK;
import com.yy.hiidostatis.api.InitConfig;
import com.yy.mobile.config.BasicConfig;
import com.yy.mobile.util.BadgeUtil;
import com.yy.mobile.util.VersionUtil;
import com.yy.mobile.util.log.MLog;
import com.yy.pushsvc.PushMgr;
import com.yy.pushsvc.YYPushKitErrorCodes;
import com.yy.pushsvc.YYPushToken;

/**
 * Push and notification state of the app: starts the push service and the statistics SDK in the
 * processes that show notifications, and clears the unread counts they show.
 */
public class NotifyCenter {
    private static final String TAG = "NotifyCenter";
    private static final NotifyCenter INSTANCE = new NotifyCenter();

    /** How many times the push account has been bound since start. */
    public int bindAccountTime;
    /** Unread IM and guild message counts the launcher badge shows. */
    private int imMsgCount;
    private int sociatyMsgCount;

    private NotifyCenter() {
    }

    public static NotifyCenter getInstance() {
        return INSTANCE;
    }

    public void intiHiidoSDK(Context context) {
        HiidoSDK.instance().init(context, new InitConfig(), null);
    }

    public void initPushMgr(Context context) {
        String appVer = VersionUtil.getLocalVer(context).getVersionNameWithoutSnapshot();
        PushMgr.getInstace().init(context, new YYPushToken.IYYPushTokenCallback() {
            @Override
            public void onSuccess(String token) {
                MLog.info(TAG, "push token ok");
            }

            @Override
            public void onFailed(YYPushKitErrorCodes errorCode) {
                MLog.error(TAG, "push token failed: " + errorCode);
            }
        }, appVer);
        CoreManager.addClient(this);
    }

    /** Binds the signed-in account to the push service, so pushes addressed to it reach this device. */
    @CoreClientListener(coreClientClass = IAuthClient.class)
    public void onLoginSucceed(long uid) {
        PushMgr.getInstace().appBind(String.valueOf(uid), 2, "");
    }

    /** Unbinds the account that was signed in (the auth core keeps it as the last logged-out one). */
    @CoreClientListener(coreClientClass = IAuthClient.class)
    public void onLogout() {
        PushMgr.getInstace().appUnbind(String.valueOf(CoreManager.getAuthCore().getLastLogoutAccount().userId));
    }

    public int getImMsgCount() {
        return imMsgCount;
    }

    public int getSociatyMsgCount() {
        return sociatyMsgCount;
    }

    /** Clears the unread IM count and the count shown on the launcher icon. */
    public void revertMsgCount() {
        imMsgCount = 0;
        BadgeUtil.setBadgeCount(BasicConfig.getInstance().getAppContext(), 0);
    }

    public void revertTotalMsgCount() {
        sociatyMsgCount = 0;
        revertMsgCount();
    }

    public void reportCheckPushStatus() {
        MLog.info(TAG, "push account: " + PushMgr.getInstace().getAccount());
    }
}
