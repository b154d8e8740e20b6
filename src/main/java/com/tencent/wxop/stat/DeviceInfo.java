package com.tencent.wxop.stat;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.provider.Settings;

/** App key, channel and ids of this install, read from the manifest meta-data and the system. */
public final class DeviceInfo {
    private static String customUserId;

    private DeviceInfo() {
    }

    private static String metaData(Context context, String key) {
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            Bundle bundle = info.metaData;
            Object value = bundle != null ? bundle.get(key) : null;
            return value != null ? value.toString() : null;
        } catch (Throwable t) {
            return null;
        }
    }

    public static String getAppKey(Context context) {
        return metaData(context, "TA_APPKEY");
    }

    public static String getChannel(Context context) {
        return metaData(context, "InstallChannel");
    }

    public static String getCustomUserId(Context context) {
        return customUserId;
    }

    public static void setCustomUserId(String userId) {
        customUserId = userId;
    }

    public static String getMachineId(Context context) {
        try {
            return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        } catch (Throwable t) {
            return null;
        }
    }
}
