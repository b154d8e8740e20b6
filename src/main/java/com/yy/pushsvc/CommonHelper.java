package com.yy.pushsvc;

import android.content.Context;

/**
 * Process-wide settings of the push SDK and the names (intent actions, channel names) derived from
 * them. Settings that must survive the service process are kept in PushConfig.
 */
public class CommonHelper {
    /** The SDK version reported to the push server. */
    private static final int VERSION = 214;
    private static final String SDK_VERSION = "2.1.4";
    /** The statistics app key of the push SDK. */
    public static final String HIIDO_APP_KEY = "yypush";
    private static final String PUSH_IDENTIFICATION = "yypush";

    private static volatile String sAppVer = "";
    private static volatile String sPushType = "yypush";
    private static volatile boolean sThirdPartyPush = false;
    private static volatile boolean sUseHuaweiPush = false;
    private static volatile boolean sUseXiaomiPush = false;
    private static volatile boolean sRestartFlag = true;
    private static volatile boolean sYYTokenCallBackFlag = false;

    public static int getVersion() {
        return VERSION;
    }

    public static String getSdkVersion() {
        return SDK_VERSION;
    }

    public static String getPushIdentification() {
        return PUSH_IDENTIFICATION;
    }

    public static String getAppVer() {
        return sAppVer;
    }

    public static void setAppVer(String appVer) {
        sAppVer = appVer == null ? "" : appVer;
    }

    /** "yypush", or the vendor push in use: "Xiaomi", "HUAWEI", "OPPO", "vivo", "Meizu", "Umeng", ... */
    public static String getPushType() {
        return sPushType;
    }

    public static void setPushType(String pushType) {
        sPushType = pushType;
    }

    public static boolean getThirdPartyPush() {
        return sThirdPartyPush;
    }

    public static void setThirdPartyPush(boolean thirdPartyPush) {
        sThirdPartyPush = thirdPartyPush;
    }

    public static void setUseHuaweiPush(boolean use) {
        sUseHuaweiPush = use;
    }

    public static void setUseXiaomiPush(boolean use) {
        sUseXiaomiPush = use;
    }

    public static boolean getRestartFlag() {
        return sRestartFlag;
    }

    public static void setRestartFlag(boolean restart) {
        sRestartFlag = restart;
    }

    public static boolean getYYTokenCallBackFlag() {
        return sYYTokenCallBackFlag;
    }

    public static void setYYTokenCallBackFlag(boolean flag) {
        sYYTokenCallBackFlag = flag;
    }

    /** The push channel number of a vendor push type; 0 (yypush) for others. */
    public static int thirdPartyPushType2Channel(String pushType) {
        if (pushType == null) {
            return 0;
        }
        switch (pushType) {
            case "Xiaomi":
                return 1;
            case "HUAWEI":
                return 2;
            case "Umeng":
                return 3;
            case "OPPO":
                return 11;
            case "vivo":
                return 12;
            case "Meizu":
                return 13;
            default:
                return 0;
        }
    }

    /** The name a channel's switch is stored under: "xiaomi", "huawei", "umeng", "oppo", ... */
    public static String channle2PushChannelName(int channel) {
        switch (channel) {
            case 1:
                return "xiaomi";
            case 2:
                return "huawei";
            case 3:
                return "umeng";
            case 4:
                return "jiguang";
            case 5:
                return "getui";
            case 11:
                return "oppo";
            case 12:
                return "vivo";
            case 13:
                return "meizu";
            default:
                return "yypush";
        }
    }

    /** The name of the way JPush woke the app, for reports. */
    public static String jiGuangWakeType2WakeName(int wakeType) {
        switch (wakeType) {
            case 1:
                return "startService";
            case 2:
                return "bindService";
            case 4:
                return "contentProvider";
            case 8:
                return "activity";
            default:
                return "unknown(" + wakeType + ")";
        }
    }

    /** The action the push service's own broadcasts use. */
    public static String getBroadcastFilterStr() {
        return "com.yy.pushsvc.broadcast";
    }

    /** The action the app receives its push messages under. */
    public static String getPushAction(Context context) {
        return context.getPackageName() + ".pushsvc.action";
    }

    /** The action of the broadcast that carries a new token to PushMgr. */
    public static String getPushMgrTokenReceiverAction() {
        return "com.yy.pushsvc.PushMgr.TokenReceiver";
    }

    /** The action that starts the push service of the app with this key. */
    public static String getPushServiceAction(int appKey) {
        return "com.yy.pushsvc.PushService." + appKey;
    }

    /** The action under which messages for the app with this key are broadcast. */
    public static String getAppKeyStringByAppID(int appKey) {
        return "com.yy.pushsvc.appkey." + appKey;
    }

    public static boolean getTestFlag(Context context) {
        return PushConfig.getPushConfig().getPushEnv(context) != 0;
    }

    public static int getTestFlagValue(Context context) {
        return PushConfig.getPushConfig().getPushEnv(context);
    }

    public static void setTestFlag(Context context, boolean isTest) {
        PushConfig.getPushConfig().setPushEnv(context, isTest ? 1 : 0);
    }

    /** 1 when the service should use ipv6, else 0. */
    public static int getUseIpv6(Context context) {
        return PushConfig.getPushConfig().getPushUseIpv6(context);
    }

    public static void setUseIpv6(Context context, boolean useIpv6) {
        PushConfig.getPushConfig().setPushUseIpv6(context, useIpv6 ? 1 : 0);
    }

    public static void setLocalPushConfig(Context context, int config) {
        PushConfig.getPushConfig().setLocalPushConfig(context, config);
    }

    public static void setPushDelayFlag(Context context, boolean delay) {
        PushConfig.getPushConfig().setPushDelayShowFlag(context, delay ? 1 : 0);
    }

    public static void clearDebugData(Context context) {
        PushConfig.getPushConfig().clearDebugData(context);
    }
}
