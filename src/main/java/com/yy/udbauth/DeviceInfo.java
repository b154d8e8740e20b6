/*
 * Static helpers that gather device, app and network facts for AuthSDK's init JSON and its
 * connectivity receiver. Most getters catch every Throwable and return a fallback such as "",
 * "-1", null, 0 or 2 instead of throwing, so init can still assemble its JSON when a system
 * service fails. The VirtualDevice id and device info are computed once and cached in static
 * fields. getNetworkType combines connectivity, Wi-Fi state, SIM state and operator code with
 * getMobileNetworkType's 0 to 3 class into one int code.
 */
package com.yy.udbauth;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.yy.secure.deviceidentifiertest.VirtualDevice;

import java.io.File;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DeviceInfo {
    /**
     * Set only on a successful lookup; a failed lookup leaves it null, so the next call tries
     * again.
     */
    private static String cachedDeviceId;
    private static String cachedDeviceInfo;

    public DeviceInfo() {
    }

    /**
     * Hashes the platform-charset bytes of data; an empty string skips update but still yields a
     * full 20-byte digest. Any exception, including a null data, returns null.
     */
    public static String sha1Hex(String data) {
        try {
            MessageDigest sha1 = MessageDigest.getInstance("sha-1");
            byte[] sha1_data = data.getBytes();
            if (data.getBytes().length > 0) {
                sha1.update(sha1_data, 0, data.getBytes().length);
            }
            byte[] pwhash = sha1.digest();
            byte[] hex = new byte[40];
            byte[] digits = "0123456789abcdef".getBytes();
            // Each digest byte becomes two hex digits, high nibble first: byte 0xAB gives (0xAB &
            // 240) >> 4 = 10, so 'a', then 0xAB & 15 = 11, so 'b'.
            for (int i = 0; i < 20; i++) {
                hex[i * 2] = digits[(pwhash[i] & 240) >> 4];
                hex[(i * 2) + 1] = digits[pwhash[i] & 15];
            }
            return new String(hex);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Returns 9 for null or empty, 3 for an all-digit 11-character string starting with 1 or any
     * all-digit string starting with 00, 2 for other all-digit strings, 1 if it contains @, else
     * 0. Order matters: "0012" gives 3 rather than 2, and a 10-digit string starting with 1 gives
     * 2.
     */
    public static int classifyAccount(String account) {
        if (account == null || account.length() <= 0) {
            return 9;
        }
        if (TextUtils.isDigitsOnly(account) && account.length() == 11 && account.startsWith("1")) {
            return 3;
        }
        if (TextUtils.isDigitsOnly(account) && account.startsWith("00")) {
            return 3;
        }
        if (TextUtils.isDigitsOnly(account)) {
            return 2;
        }
        if (account.contains("@")) {
            return 1;
        }
        if (account.length() >= 1) {
            return 0;
        }
        return 9;
    }

    /**
     * The configuration mcc as a decimal string; "-1" only when reading it throws.
     */
    public static String getMcc(Context context) {
        try {
            return Integer.toString(context.getResources().getConfiguration().mcc);
        } catch (Throwable err) {
            return "-1";
        }
    }

    /**
     * Same pattern as getMcc, for the mnc.
     */
    public static String getMnc(Context context) {
        try {
            return Integer.toString(context.getResources().getConfiguration().mnc);
        } catch (Throwable err) {
            return "-1";
        }
    }

    /**
     * Returns "" for a null context, a missing Wi-Fi service, no connection info or any throw;
     * otherwise whatever WifiInfo reports.
     */
    public static String getMacAddress(Context context) {
        String mac = "";
        if (context == null) {
            return "";
        }
        try {
            WifiInfo info;
            WifiManager wm = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
            if (wm == null) {
                info = null;
            } else {
                info = wm.getConnectionInfo();
            }
            if (info != null) {
                mac = info.getMacAddress();
            }
        } catch (Throwable th) {
        }
        return mac;
    }

    /**
     * Formats as package name then version name in parentheses, e.g. package a.b with version name
     * x gives "a.b(x)"; "" on any failure.
     */
    public static String getAppVersion(Context context) {
        try {
            PackageInfo versionName = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return versionName.packageName + "(" + versionName.versionName + ")";
        } catch (Throwable th) {
            return "";
        }
    }

    /**
     * True when the active network is connected, or not yet connected but available and
     * connecting; false for no active network, a null context or any throw.
     */
    public static boolean isNetworkAvailable(Context context) {
        boolean result = false;
        if (context == null) {
            return false;
        }
        try {
            NetworkInfo info = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
            if (info != null) {
                if (!info.isConnected()) {
                    if (!info.isAvailable() || !info.isConnectedOrConnecting()) {
                        result = false;
                    } else {
                        result = true;
                    }
                    return result;
                }
                result = true;
            }
        } catch (Throwable th) {
        }
        return result;
    }

    /**
     * Keeps the second getDeviceId result only when the first was non-null; "" for a null context
     * or any throw, e.g. a SecurityException without the phone-state permission.
     */
    public static String getImei(Context context) {
        String deviceId = "";
        if (context == null) {
            return "";
        }
        try {
            TelephonyManager tManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            if (tManager.getDeviceId() != null) {
                deviceId = tManager.getDeviceId();
            }
        } catch (Throwable th) {
        }
        return deviceId;
    }

    public static String getSystemVersion() {
        return Build.VERSION.RELEASE;
    }

    public static String getModel() {
        return Build.MODEL;
    }

    /**
     * Returns 2 for a null context, any exception or any unmatched case; 1 with no usable network;
     * 4 when Wi-Fi is enabled; 3 for an active Ethernet network. With a ready SIM, each of three
     * operator-code groups maps getMobileNetworkType's 1, 2, 3 to consecutive codes 8 to 10, 5 to
     * 7 or 11 to 13; e.g. operator "46001" with class 2 returns 6, while class 0 falls through to
     * 2.
     */
    public static int getNetworkType(Context context) {
        if (context == null) {
            return 2;
        }
        try {
            if (!isNetworkAvailable(context)) {
                return 1;
            }
            WifiManager wifiMgr = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
            // Enabled Wi-Fi wins even if the active network is mobile.
            if (wifiMgr != null && wifiMgr.getWifiState() == WifiManager.WIFI_STATE_ENABLED) {
                return 4;
            }
            ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            if (cm.getActiveNetworkInfo().getType() == ConnectivityManager.TYPE_ETHERNET) {
                return 3;
            }
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            String providersName = tm.getSimOperator();
            // Any SIM state other than ready, or an unlisted operator, falls through to 2.
            if (tm.getSimState() == TelephonyManager.SIM_STATE_READY) {
                int state;
                if (providersName.equals("46000") || providersName.equals("46002") || providersName.equals("46007") || providersName.equals("46020")) {
                    state = getMobileNetworkType(cm);
                    if (state == 1) {
                        return 8;
                    }
                    if (state == 2) {
                        return 9;
                    }
                    if (state == 3) {
                        return 10;
                    }
                } else if (providersName.equals("46001") || providersName.equals("46006")) {
                    state = getMobileNetworkType(cm);
                    if (state == 1) {
                        return 5;
                    }
                    if (state == 2) {
                        return 6;
                    }
                    if (state == 3) {
                        return 7;
                    }
                } else if (providersName.equals("46003") || providersName.equals("46005")) {
                    state = getMobileNetworkType(cm);
                    if (state == 1) {
                        return 11;
                    }
                    if (state == 2) {
                        return 12;
                    }
                    if (state == 3) {
                        return 13;
                    }
                }
            }
        } catch (Exception e) {
            return 2;
        }
        return 2;
    }

    /**
     * Returns 0 when there is no mobile NetworkInfo, its state is null, or it is neither connected
     * nor connecting. Otherwise it classifies the subtype: 1 for GPRS, EDGE, CDMA, 1xRTT and iDEN,
     * 2 for UMTS, the EVDO and HSPA variants and eHRPD, 3 for LTE; any exception returns 0.
     */
    private static int getMobileNetworkType(ConnectivityManager cm) {
        try {
            NetworkInfo activeInfo = cm.getActiveNetworkInfo();
            NetworkInfo networkInfo = cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
            if (networkInfo == null) {
                return 0;
            }
            NetworkInfo.State state = networkInfo.getState();
            String subName = networkInfo.getSubtypeName();
            if (state == null) {
                return 0;
            }
            if (state != NetworkInfo.State.CONNECTED && state != NetworkInfo.State.CONNECTING) {
                return 0;
            }
            // Subtype comes from the active network while the state check uses the mobile network,
            // so they may describe different networks.
            switch (activeInfo.getSubtype()) {
                case TelephonyManager.NETWORK_TYPE_GPRS:
                case TelephonyManager.NETWORK_TYPE_EDGE:
                case TelephonyManager.NETWORK_TYPE_CDMA:
                case TelephonyManager.NETWORK_TYPE_1xRTT:
                case TelephonyManager.NETWORK_TYPE_IDEN:
                    return 1;
                case TelephonyManager.NETWORK_TYPE_UMTS:
                case TelephonyManager.NETWORK_TYPE_EVDO_0:
                case TelephonyManager.NETWORK_TYPE_EVDO_A:
                case TelephonyManager.NETWORK_TYPE_HSDPA:
                case TelephonyManager.NETWORK_TYPE_HSUPA:
                case TelephonyManager.NETWORK_TYPE_HSPA:
                case TelephonyManager.NETWORK_TYPE_EVDO_B:
                case TelephonyManager.NETWORK_TYPE_EHRPD:
                case TelephonyManager.NETWORK_TYPE_HSPAP:
                    return 2;
                case TelephonyManager.NETWORK_TYPE_LTE:
                    return 3;
                // Other subtypes are matched by name, ignoring case: TD-SCDMA, WCDMA and CDMA2000
                // give 2, anything else 0; a null subtype name throws and ends as 0.
                default:
                    if (subName.equalsIgnoreCase("TD-SCDMA")) {
                        return 2;
                    }
                    if (subName.equalsIgnoreCase("WCDMA")) {
                        return 2;
                    }
                    if (subName.equalsIgnoreCase("CDMA2000")) {
                        return 2;
                    }
                    return 0;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    /**
     * Returns the cached id or builds it once through VirtualDevice; null on failure, which
     * initSdk reports as a device error.
     */
    public static String getVirtualDeviceId(Context context) {
        try {
            if (cachedDeviceId == null) {
                cachedDeviceId = new VirtualDevice(context).getDeviceID(context);
            }
            return cachedDeviceId;
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Same caching as getVirtualDeviceId, for the string initSdk sends as deviceinfo.
     */
    public static String getDeviceInfo2(Context context) {
        try {
            if (cachedDeviceInfo == null) {
                cachedDeviceInfo = new VirtualDevice(context).getDeviceInfo(context);
            }
            return cachedDeviceInfo;
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Joins the file names in the app's native library directory as "a.so,b.so," with a trailing
     * comma; "" on any failure, including a null listing.
     */
    public static String getLibraryList(Context context) {
        try {
            File[] files = new File(context.getPackageManager().getApplicationInfo(context.getPackageName(), 1024).nativeLibraryDir).listFiles();
            StringBuilder result = new StringBuilder();
            for (File file : files) {
                result.append(file.getName()).append(",");
            }
            return result.toString();
        } catch (Throwable th) {
            return "";
        }
    }

    public static String getManufacturer() {
        return Build.MANUFACTURER;
    }

    /**
     * A new SimpleDateFormat per call, because that class is not thread-safe; uses the default
     * locale and time zone.
     */
    public static String currentTimeString() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(new Date());
    }
}
