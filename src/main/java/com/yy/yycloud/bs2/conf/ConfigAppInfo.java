package com.yy.yycloud.bs2.conf;

/** The app facts reported with the storage SDK's statistics, set by the app. */
public final class ConfigAppInfo {
    private static String appId;
    private static String appVersion;
    private static String deviceId;
    private static Integer networkType;

    private ConfigAppInfo() {
    }

    public static String getAppId() {
        return appId;
    }

    public static void setAppId(String appId) {
        ConfigAppInfo.appId = appId;
    }

    public static String getAppVersion() {
        return appVersion;
    }

    public static void setAppVersion(String appVersion) {
        ConfigAppInfo.appVersion = appVersion;
    }

    public static String getDeviceId() {
        return deviceId;
    }

    public static void setDeviceId(String deviceId) {
        ConfigAppInfo.deviceId = deviceId;
    }

    public static Integer getNetworkType() {
        return networkType;
    }

    public static void setNetworkType(Integer networkType) {
        ConfigAppInfo.networkType = networkType;
    }
}
