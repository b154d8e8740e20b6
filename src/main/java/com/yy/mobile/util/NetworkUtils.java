package com.yy.mobile.util;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.widget.Toast;

import com.yy.mobile.config.BasicConfig;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Enumeration;

/**
 * Network state: whether a network is up, its type (NET_*), the mobile operator.
 */
public class NetworkUtils {

    public static final int NET_NONE = 0;
    public static final int NET_WIFI = 1;
    public static final int NET_MOBILE = 2;
    public static final int NET_OTHER = 3;

    public static final String OPERATOR_CMCC = "CMCC";
    public static final String OPERATOR_UNICOM = "UNICOM";
    public static final String OPERATOR_CTL = "CTL";
    public static final String OPERATOR_UNKNOWN = "UNKNOWN";

    private static volatile int sCacheNet = NET_NONE;
    private static volatile String sCacheOperator = OPERATOR_UNKNOWN;

    private static NetworkInfo activeNetwork(Context context) {
        if (context == null) {
            return null;
        }
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        return cm == null ? null : cm.getActiveNetworkInfo();
    }

    /** A network is there and connected or connecting. */
    public static boolean isNetworkAvailable(Context context) {
        NetworkInfo info = activeNetwork(context);
        return info != null && info.isConnectedOrConnecting();
    }

    /** A network is there and fully connected. */
    public static boolean isNetworkStrictlyAvailable(Context context) {
        NetworkInfo info = activeNetwork(context);
        return info != null && info.isConnected();
    }

    /** False, after a toast saying so, when no network is there. */
    public static boolean checkNetworkWithNormalToast(Context context) {
        if (isNetworkStrictlyAvailable(context)) {
            return true;
        }
        if (context != null) {
            Toast.makeText(context, "网络不给力，请检查网络设置", Toast.LENGTH_SHORT).show();
        }
        return false;
    }

    public static boolean isWifiActive(Context context) {
        return getNetworkType(context) == NET_WIFI;
    }

    /** One of NET_NONE, NET_WIFI, NET_MOBILE, NET_OTHER. */
    public static int getNetworkType(Context context) {
        NetworkInfo info = activeNetwork(context);
        int type;
        if (info == null || !info.isConnected()) {
            type = NET_NONE;
        } else if (info.getType() == ConnectivityManager.TYPE_WIFI) {
            type = NET_WIFI;
        } else if (info.getType() == ConnectivityManager.TYPE_MOBILE) {
            type = NET_MOBILE;
        } else {
            type = NET_OTHER;
        }
        sCacheNet = type;
        return type;
    }

    /** The network type last found by getNetworkType. */
    public static int getCacheNet() {
        return sCacheNet;
    }

    /** CMCC, UNICOM, CTL or UNKNOWN, from the SIM's operator code. */
    public static String getOperator(Context context) {
        String operator = OPERATOR_UNKNOWN;
        TelephonyManager tm = context == null ? null
                : (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        String code = tm == null ? null : tm.getSimOperator();
        if (code != null) {
            if (code.startsWith("46000") || code.startsWith("46002") || code.startsWith("46004")
                    || code.startsWith("46007")) {
                operator = OPERATOR_CMCC;
            } else if (code.startsWith("46001") || code.startsWith("46006") || code.startsWith("46009")) {
                operator = OPERATOR_UNICOM;
            } else if (code.startsWith("46003") || code.startsWith("46005") || code.startsWith("46011")) {
                operator = OPERATOR_CTL;
            }
        }
        sCacheOperator = operator;
        return operator;
    }

    /** The operator last found by getOperator. */
    public static String getCacheOperator() {
        return sCacheOperator;
    }

    public static String getWifiMacAddr(Context context) {
        WifiManager wm = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        WifiInfo info = wm == null ? null : wm.getConnectionInfo();
        return info == null ? "" : info.getMacAddress();
    }

    /** The first IPv4 address of this device that is not the loopback one; "" if none. */
    public static String getLocalIpAddress() {
        try {
            Enumeration<NetworkInterface> interfaces = NetworkInterface.getNetworkInterfaces();
            while (interfaces != null && interfaces.hasMoreElements()) {
                Enumeration<InetAddress> addresses = interfaces.nextElement().getInetAddresses();
                while (addresses.hasMoreElements()) {
                    InetAddress address = addresses.nextElement();
                    if (!address.isLoopbackAddress() && address instanceof Inet4Address) {
                        return address.getHostAddress();
                    }
                }
            }
        } catch (Exception e) {
            // no interfaces to read
        }
        return "";
    }

    /**
     * Keeps the cached network type and operator up to date: they are read now and again on
     * every connectivity change.
     */
    public static void registerNetBroadcast() {
        final Context context = BasicConfig.getInstance().getAppContext();
        if (context == null) {
            return;
        }
        getNetworkType(context);
        getOperator(context);
        context.registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context c, Intent intent) {
                getNetworkType(context);
                getOperator(context);
            }
        }, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    /** Opens the system's network settings. */
    public static void openNetworkConfig(Context context) {
        Intent intent = new Intent(Settings.ACTION_WIRELESS_SETTINGS);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
