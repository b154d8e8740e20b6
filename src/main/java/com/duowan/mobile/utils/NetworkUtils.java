package com.duowan.mobile.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

import com.duowan.mobile.YYApp;

/**
 * Network state queries; the calls without a context use the SDK's context ({@link YYApp#context}).
 */
public class NetworkUtils {

    /**
     * The ConnectivityManager type of the active network (e.g. TYPE_WIFI), or -1 when there is none.
     */
    public static int getNetworkType(Context context) {
        NetworkInfo info = activeNetwork(context);
        return info == null ? -1 : info.getType();
    }

    public static boolean isNetworkAvailable() {
        NetworkInfo info = activeNetwork(YYApp.context);
        return info != null && info.isConnected();
    }

    /**
     * The SIM operator code (MCC+MNC), or "" when unknown.
     */
    public static String getOperator() {
        Context context = YYApp.context;
        if (context == null) {
            return "";
        }
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        String operator = tm == null ? null : tm.getSimOperator();
        return operator == null ? "" : operator;
    }

    private static NetworkInfo activeNetwork(Context context) {
        if (context == null) {
            return null;
        }
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        return cm == null ? null : cm.getActiveNetworkInfo();
    }
}
