/*
 * Process-wide static store for the app id, app key and application context, filled by
 * AuthSDK.initSdk before its other setup steps.
 */
package com.yy.udbauth;

import android.content.Context;

public class AuthConfig {
    private static String appId = "";
    private static String appKey = "";
    private static Context appContext;

    public AuthConfig() {
    }

    public static void setAppKey(String appKey) {
        AuthConfig.appKey = appKey;
    }

    /**
     * Keeps only the application context, so an Activity passed in is not held; a null argument is
     * ignored and the earlier value stays.
     */
    public static void setAppContext(Context appContext) {
        if (appContext != null) {
            AuthConfig.appContext = appContext.getApplicationContext();
        }

    }

    public static Context getAppContext() {
        return AuthConfig.appContext;
    }

    public static String getAppId() {
        return appId;
    }

    public static void setAppId(String appId) {
        AuthConfig.appId = appId;
    }

    public static String getSdkVersion() {
        return "2.0.4_1235421";
    }
}
