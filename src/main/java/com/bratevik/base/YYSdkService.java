package com.bratevik.base;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

/**
 * The device's network for the signal SDK: its type and carrier, read again on each change.
 */
public class YYSdkService {
    /** Network types given to the SDK. */
    public static final byte NET_NONE = 0;
    public static final byte NET_WIFI = 1;
    public static final byte NET_MOBILE = 2;

    /** Carriers, from the SIM's operator code. */
    public static final int ISP_UNKNOWN = 0;
    public static final int ISP_CMCC = 1;
    public static final int ISP_UNICOM = 2;
    public static final int ISP_TELECOM = 3;

    private final Context mContext;
    private BroadcastReceiver mReceiver;

    public YYSdkService(Context context) {
        mContext = context;
    }

    public void init() {
        if (mReceiver != null || mContext == null) {
            return;
        }
        mReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                updateNetInfo(context);
            }
        };
        mContext.registerReceiver(mReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    public void deInit() {
        if (mReceiver != null) {
            try {
                mContext.unregisterReceiver(mReceiver);
            } catch (IllegalArgumentException ignored) {
                // not registered
            }
            mReceiver = null;
        }
    }

    public static byte getNetType(Context context) {
        NetworkInfo info = activeNetwork(context);
        if (info == null || !info.isConnected()) {
            return NET_NONE;
        }
        return info.getType() == ConnectivityManager.TYPE_WIFI ? NET_WIFI : NET_MOBILE;
    }

    /** The TelephonyManager network type of the mobile connection. */
    public static int getTelephoneNetType(Context context) {
        if (context == null) {
            return TelephonyManager.NETWORK_TYPE_UNKNOWN;
        }
        NetworkInfo info = activeNetwork(context);
        return info == null ? TelephonyManager.NETWORK_TYPE_UNKNOWN : info.getSubtype();
    }

    public static int getISPType(Context context) {
        if (context == null) {
            return ISP_UNKNOWN;
        }
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        String op = tm == null ? null : tm.getSimOperator();
        if (op == null) {
            return ISP_UNKNOWN;
        }
        if (op.equals("46000") || op.equals("46002") || op.equals("46007")) {
            return ISP_CMCC;
        }
        if (op.equals("46001") || op.equals("46006")) {
            return ISP_UNICOM;
        }
        if (op.equals("46003") || op.equals("46005") || op.equals("46011")) {
            return ISP_TELECOM;
        }
        return ISP_UNKNOWN;
    }

    /** The network type and carrier last read by updateNetInfo. */
    private static volatile byte sNetType = NET_NONE;
    private static volatile int sIspType = ISP_UNKNOWN;

    /** Reads the current network type and carrier again. */
    public static void updateNetInfo(Context context) {
        sNetType = getNetType(context);
        sIspType = getISPType(context);
    }

    private static NetworkInfo activeNetwork(Context context) {
        if (context == null) {
            return null;
        }
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        return cm == null ? null : cm.getActiveNetworkInfo();
    }
}
