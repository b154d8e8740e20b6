package com.yy.pushsvc.util;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Process;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import com.yy.pushsvc.PushDBHelper;

import java.lang.reflect.Method;
import java.util.List;

/**
 * App, process and phone facts for the push service. The app key and the vendor push keys come
 * from the app's manifest meta-data; the app key can also be set by the app.
 */
public class AppPackageUtil {
    /** Meta-data names in the app's manifest. */
    private static final String META_APP_KEY = "com.yy.pushsvc.APP_KEY";
    private static final String META_XIAOMI_APPID = "com.yy.pushsvc.XIAOMI_APPID";
    private static final String META_XIAOMI_APPKEY = "com.yy.pushsvc.XIAOMI_APPKEY";
    private static final String META_MEIZU_APPID = "com.yy.pushsvc.MEIZU_APPID";
    private static final String META_MEIZU_APPKEY = "com.yy.pushsvc.MEIZU_APPKEY";
    private static final String META_OPPO_APPKEY = "com.yy.pushsvc.OPPO_APPKEY";
    private static final String META_OPPO_APPSECRET = "com.yy.pushsvc.OPPO_APPSECRET";
    private static final String META_UMENG_APPKEY = "UMENG_APPKEY";
    private static final String META_UMENG_SECRET = "UMENG_MESSAGE_SECRET";
    private static final String META_JPUSH_APPKEY = "JPUSH_APPKEY";
    private static final String META_GETUI_APPID = "PUSH_APPID";
    private static final String META_EFOX_APPID = "com.yy.pushsvc.EFOX_APPID";

    /** App running states: not running, in front, in the background. */
    public static final int APP_NOT_RUNNING = 0;
    public static final int APP_IN_FRONT = 1;
    public static final int APP_IN_BACKGROUND = 2;

    private static volatile int sAppKey = 0;
    private static volatile String sPushAuthUniTicket;
    private static volatile String sPushRegUniTicket;
    private static volatile Context sContext;

    public static void init(Context context) {
        if (context != null) {
            sContext = context.getApplicationContext();
        }
    }

    public static void setAppKey(int appKey) {
        sAppKey = appKey;
    }

    public static int getAppKey(Context context) {
        if (sAppKey != 0) {
            return sAppKey;
        }
        String v = getMetaData(context, META_APP_KEY);
        if (v != null) {
            try {
                sAppKey = Integer.parseInt(v.trim());
            } catch (NumberFormatException e) {
                PushLog.inst().log("AppPackageUtil.getAppKey bad app key " + v);
            }
        }
        return sAppKey;
    }

    public static void setPushAuthUniTicket(String ticket) {
        sPushAuthUniTicket = ticket;
    }

    public static void setPsetPushRegUniTicket(String ticket) {
        sPushRegUniTicket = ticket;
    }

    /** The ticket that authorizes the bound account, or null. */
    public static byte[] getAccountTicket(Context context) {
        return sPushAuthUniTicket == null ? null : sPushAuthUniTicket.getBytes();
    }

    /** The ticket used to register with the push server, or null. */
    public static byte[] getRegisterTicket(Context context) {
        return sPushRegUniTicket == null ? null : sPushRegUniTicket.getBytes();
    }

    private static String getMetaData(Context context, String name) {
        if (context == null) {
            context = sContext;
        }
        if (context == null) {
            return null;
        }
        try {
            ApplicationInfo ai = context.getPackageManager().getApplicationInfo(context.getPackageName(),
                    PackageManager.GET_META_DATA);
            Bundle md = ai.metaData;
            if (md == null || !md.containsKey(name)) {
                return null;
            }
            Object v = md.get(name);
            return v == null ? null : String.valueOf(v);
        } catch (Throwable t) {
            PushLog.inst().log("AppPackageUtil.getMetaData " + name + ": " + t);
            return null;
        }
    }

    public static String getXiaomiAppid(Context context) {
        return getMetaData(context, META_XIAOMI_APPID);
    }

    public static String getXiaomiAppkey(Context context) {
        return getMetaData(context, META_XIAOMI_APPKEY);
    }

    public static String getMeizuPushAppId(Context context) {
        return getMetaData(context, META_MEIZU_APPID);
    }

    public static String getMeizuPushAppKey(Context context) {
        return getMetaData(context, META_MEIZU_APPKEY);
    }

    public static String getOpushAppkey(Context context) {
        return getMetaData(context, META_OPPO_APPKEY);
    }

    public static String getOpushAppSecret(Context context) {
        return getMetaData(context, META_OPPO_APPSECRET);
    }

    public static String getUmengAppKey(Context context) {
        return getMetaData(context, META_UMENG_APPKEY);
    }

    public static String getUmengScret(Context context) {
        return getMetaData(context, META_UMENG_SECRET);
    }

    public static String getJiGuangAppKey(Context context) {
        return getMetaData(context, META_JPUSH_APPKEY);
    }

    public static String getGetuiAppId(Context context) {
        return getMetaData(context, META_GETUI_APPID);
    }

    public static String getPushEfoxAppId(Context context) {
        return getMetaData(context, META_EFOX_APPID);
    }

    /** The switch stored for a vendor channel ("on", "off", ...); "on" when none is stored. */
    public static String getChannelSwitch(String channelName, PushDBHelper db) {
        if (db != null && db.hasStrKey(channelName)) {
            String v = db.getStrVal(channelName);
            if (v != null) {
                return v;
            }
        }
        return "on";
    }

    /** GeTui is registered when it has an app id and its channel is not switched off. */
    public static boolean isRegGetui(Context context, PushDBHelper db) {
        return getGetuiAppId(context) != null && !getChannelSwitch("getui", db).equals("off");
    }

    public static String getAppVersion(Context context) {
        try {
            PackageInfo pi = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return pi.versionName;
        } catch (Throwable t) {
            return "";
        }
    }

    public static int getSDKVersion() {
        return Build.VERSION.SDK_INT;
    }

    public static String getCurrentProcessName(Context context) {
        int pid = Process.myPid();
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (am != null) {
            List<ActivityManager.RunningAppProcessInfo> procs = am.getRunningAppProcesses();
            if (procs != null) {
                for (ActivityManager.RunningAppProcessInfo p : procs) {
                    if (p.pid == pid) {
                        return p.processName;
                    }
                }
            }
        }
        return context.getPackageName();
    }

    public static boolean isMainProcess(Context context) {
        String name = getCurrentProcessName(context);
        return name != null && name.equals(context.getPackageName());
    }

    /** The process of the Alibaba ACCS channel service (":channel"). */
    public static boolean isChannelServiceProcess(Context context) {
        String name = getCurrentProcessName(context);
        return name != null && name.endsWith(":channel");
    }

    /** The process of the GeTui service (":pushservice"). */
    public static boolean isGtServiceProcess(Context context) {
        String name = getCurrentProcessName(context);
        return name != null && name.endsWith(":pushservice");
    }

    public static boolean isAppInFrontground(Context context, String pkgName) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (am == null) {
            return false;
        }
        List<ActivityManager.RunningAppProcessInfo> procs = am.getRunningAppProcesses();
        if (procs == null) {
            return false;
        }
        for (ActivityManager.RunningAppProcessInfo p : procs) {
            if (p.processName.equals(pkgName)) {
                return p.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND;
            }
        }
        return false;
    }

    public static boolean isPackageRunning(Context context, String pkgName) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (am == null) {
            return false;
        }
        List<ActivityManager.RunningAppProcessInfo> procs = am.getRunningAppProcesses();
        if (procs == null) {
            return false;
        }
        for (ActivityManager.RunningAppProcessInfo p : procs) {
            if (p.processName.equals(pkgName)) {
                return true;
            }
        }
        return false;
    }

    /** APP_NOT_RUNNING, APP_IN_FRONT or APP_IN_BACKGROUND for the given package. */
    public static int getAppRunningStatus(Context context, String pkgName) {
        if (!isPackageRunning(context, pkgName)) {
            return APP_NOT_RUNNING;
        }
        return isAppInFrontground(context, pkgName) ? APP_IN_FRONT : APP_IN_BACKGROUND;
    }

    public static int getAppRunningStatus(Context context) {
        return getAppRunningStatus(context, context.getPackageName());
    }

    /** 1 when the service class of the package is running, 0 when it is not. */
    @SuppressWarnings("deprecation")
    public static int isSvcRunning(Context context, String pkgName, String svcClassName) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (am == null) {
            return 0;
        }
        List<ActivityManager.RunningServiceInfo> svcs = am.getRunningServices(Integer.MAX_VALUE);
        if (svcs != null) {
            for (ActivityManager.RunningServiceInfo s : svcs) {
                if (s.service.getPackageName().equals(pkgName) && s.service.getClassName().equals(svcClassName)) {
                    return 1;
                }
            }
        }
        return 0;
    }

    public static boolean isActivityExist(Context context, String pkgName, String activityName) {
        if (activityName == null) {
            return false;
        }
        Intent intent = new Intent();
        intent.setComponent(new ComponentName(pkgName, activityName));
        return context.getPackageManager().resolveActivity(intent, 0) != null;
    }

    @SuppressWarnings({"MissingPermission", "HardwareIds", "deprecation"})
    public static String getDeviceIDFromMobile(Context context) {
        try {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            String id = tm == null ? null : tm.getDeviceId();
            return id == null ? "" : id;
        } catch (Throwable t) {
            return "";
        }
    }

    /** The phone's device id, else its Android id; never null. */
    @SuppressWarnings("HardwareIds")
    public static String getDeviceIDFromMobile2(Context context) {
        String id = getDeviceIDFromMobile(context);
        if (id.length() == 0) {
            id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        }
        return id == null ? "" : id;
    }

    @SuppressWarnings({"HardwareIds", "MissingPermission"})
    public static String getMac(Context context) {
        try {
            WifiManager wm = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
            WifiInfo info = wm == null ? null : wm.getConnectionInfo();
            String mac = info == null ? null : info.getMacAddress();
            return mac == null ? "" : mac;
        } catch (Throwable t) {
            return "";
        }
    }

    /** 0 no SIM, 1 China Mobile, 2 China Unicom, 3 China Telecom, 4 other. */
    public static int getCurrentSimType(Context context) {
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        String op = tm == null ? null : tm.getSimOperator();
        if (op == null || op.length() == 0) {
            return 0;
        }
        if (op.startsWith("46000") || op.startsWith("46002") || op.startsWith("46007")) {
            return 1;
        }
        if (op.startsWith("46001") || op.startsWith("46006")) {
            return 2;
        }
        if (op.startsWith("46003") || op.startsWith("46005") || op.startsWith("46011")) {
            return 3;
        }
        return 4;
    }

    private static String getSystemProperty(String key) {
        try {
            Class<?> c = Class.forName("android.os.SystemProperties");
            Method get = c.getMethod("get", String.class);
            return (String) get.invoke(null, key);
        } catch (Throwable t) {
            return null;
        }
    }

    public static String getEmuiVersion() {
        String v = getSystemProperty("ro.build.version.emui");
        return v == null ? "" : v;
    }

    public static boolean isMiUi() {
        String v = getSystemProperty("ro.miui.ui.version.name");
        return v != null && v.length() > 0;
    }

    public static boolean isHuawei() {
        return "HUAWEI".equalsIgnoreCase(Build.MANUFACTURER) || "HONOR".equalsIgnoreCase(Build.BRAND);
    }

    public static boolean isMeizu(Context context) {
        return "Meizu".equalsIgnoreCase(Build.MANUFACTURER) || "Meizu".equalsIgnoreCase(Build.BRAND);
    }

    public static boolean isOppo() {
        return "OPPO".equalsIgnoreCase(Build.BRAND) || "OPPO".equalsIgnoreCase(Build.MANUFACTURER);
    }

    public static boolean isVivo() {
        return "vivo".equalsIgnoreCase(Build.BRAND) || "vivo".equalsIgnoreCase(Build.MANUFACTURER);
    }

    public static boolean isSupportMipush(Context context) {
        return isMiUi() && getXiaomiAppid(context) != null;
    }

    public static boolean isSupportHms(Context context) {
        return isHuawei();
    }

    public static boolean isSupportOpush(Context context) {
        return isOppo() && getOpushAppkey(context) != null;
    }

    public static boolean isSupportVivoPush(Context context) {
        return isVivo();
    }

    public static boolean isSupportMeizuPush(Context context) {
        return isMeizu(context) && getMeizuPushAppId(context) != null;
    }
}
