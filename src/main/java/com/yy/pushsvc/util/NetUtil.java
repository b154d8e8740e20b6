/*
 * Classifies the device's current connection and checks whether the internet is actually
 * reachable. getNetWorkType maps the active NetworkInfo type and subtype to the NETWORK_* integer
 * codes. getNetworkState reduces connectivity to an ENetworkState, which isNetworkAvailable and
 * getAccessToCurrentNetwork build on. When on Wi-Fi or mobile, getAccessToCurrentNetwork first
 * tries HTTPS GETs against a fixed host list, then shell ping of the same hosts. Every probe
 * blocks the calling thread, and hosts are tried in turn until one succeeds.
 */
package com.yy.pushsvc.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

import java.io.IOException;
import java.util.ArrayList;

import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpUriRequest;
import org.apache.http.impl.client.DefaultHttpClient;

/**
 * 获取网络状态和接入网络状态等
 */
public class NetUtil {
    /**
     * Return codes of getNetWorkType: NETWORK_NULL means no active or no available network, and
     * NETWORK_UNKNOWN covers other connection types and unrecognised mobile subtypes.
     */
    public static final int NETWORK_WIFI = 1;
    public static final int NETWORK_2G = 2;
    public static final int NETWORK_3G = 3;
    public static final int NETWORK_4G = 4;
    public static final int NETWORK_UNKNOWN = 5;
    public static final int NETWORK_NULL = -1;
    /**
     * Local subtype values compared against NetworkInfo.getSubtype() in getNetWorkType, next to
     * the TelephonyManager constants.
     */
    private static final int NETWORK_TYPE_GSM = 0x10;
    private static final int NETWORK_TYPE_TD_SCDMA = 0x11;
    //The IWLAN(Access Network)  is defined in 3GPP specs referring Technical Realization of Combined Usage of Generic Access to A / Gb Interfaces and S1 Interface
    private static final int NETWORK_TYPE_IWLAN = 0x12;

    public enum ENetworkState {
        NET_DISABLE, WIFI, MOBILE, ERROR
    };

    public enum ENetworkAccess {
        ACCESS, REJECT, UNKNOWN
    };

    /**
     * Goes through the application context; an active network that reports itself unavailable is
     * treated the same as none.
     */
    public static int getNetWorkType(Context con) {
        NetworkInfo info = NetUtil.getActiveNetworkInfo(con.getApplicationContext());
        int iRet = NETWORK_UNKNOWN;
        if (null == info || !info.isAvailable()) {
            iRet = NETWORK_NULL;
        } else if (info.getType() == ConnectivityManager.TYPE_WIFI) {
            iRet = NETWORK_WIFI;
        } else if (info.getType() == ConnectivityManager.TYPE_MOBILE) {
            switch (info.getSubtype()) {
                case TelephonyManager.NETWORK_TYPE_EDGE:
                case TelephonyManager.NETWORK_TYPE_GPRS:
                case TelephonyManager.NETWORK_TYPE_CDMA:
                case TelephonyManager.NETWORK_TYPE_IDEN:
                case TelephonyManager.NETWORK_TYPE_1xRTT:
                case NETWORK_TYPE_GSM:
                    iRet = NETWORK_2G;
                    break;
                case TelephonyManager.NETWORK_TYPE_UMTS:
                case TelephonyManager.NETWORK_TYPE_EVDO_0:
                case TelephonyManager.NETWORK_TYPE_EVDO_A:
                case TelephonyManager.NETWORK_TYPE_HSDPA:
                case TelephonyManager.NETWORK_TYPE_EVDO_B:
                case TelephonyManager.NETWORK_TYPE_EHRPD:
                case TelephonyManager.NETWORK_TYPE_HSPAP:
                case TelephonyManager.NETWORK_TYPE_HSPA:
                case TelephonyManager.NETWORK_TYPE_HSUPA:
                case NETWORK_TYPE_TD_SCDMA:
                    iRet = NETWORK_3G;
                    break;
                // IWLAN is grouped with LTE, so both give NETWORK_4G.
                case TelephonyManager.NETWORK_TYPE_LTE:
                case NETWORK_TYPE_IWLAN:
                    iRet = NETWORK_4G;
                    break;
                default: {
                    // Subtypes not listed fall back to the subtype name; for example, an unlisted
                    // subtype named "wcdma" matches ignoring case and gives NETWORK_3G.
                    String subTypeName = info.getSubtypeName();
                    if (subTypeName.equalsIgnoreCase("TD-SCDMA")
                            || subTypeName.equalsIgnoreCase("WCDMA")
                            || subTypeName.equalsIgnoreCase("CDMA2000")) {
                        iRet = NETWORK_3G;
                    } else {
                        iRet = NETWORK_UNKNOWN;
                    }
                    break;
                }
            }
        } else {
            iRet = NETWORK_UNKNOWN;
        }

        return iRet;
    }

    /**
     * Returns null when no network is active, which getNetWorkType maps to NETWORK_NULL.
     */
    private static NetworkInfo getActiveNetworkInfo(Context con) {
        ConnectivityManager connectivity = (ConnectivityManager) con
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        return connectivity.getActiveNetworkInfo();
    }

    /**
     * Mobile is tested before Wi-Fi, so when both report connected the result is MOBILE. Any
     * exception gives NET_DISABLE, and ERROR is never returned here.
     */
    public static ENetworkState getNetworkState(Context context) {
        ENetworkState networkInfo = ENetworkState.NET_DISABLE;
        String errorDetail = "";
        try {
            if (null == context) {
                PushLog.inst().log("NetUtil.getNetworkState context is null");
                return networkInfo;
            }
            ConnectivityManager connectivity = (ConnectivityManager) context
                    .getSystemService(Context.CONNECTIVITY_SERVICE);
            // This early return skips the log at the end, so "no active network" leaves no log
            // line, unlike the other NET_DISABLE paths.
            if (connectivity.getActiveNetworkInfo() == null) {
                networkInfo = ENetworkState.NET_DISABLE;
                return networkInfo;
            }
            NetworkInfo mMobileInfo = connectivity
                    .getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
            NetworkInfo mWifiInfo = connectivity
                    .getNetworkInfo(ConnectivityManager.TYPE_WIFI);

            if (mMobileInfo != null && mMobileInfo.isConnected()) {
                networkInfo = ENetworkState.MOBILE;
            } else if (mWifiInfo != null && mWifiInfo.isConnected()) {
                networkInfo = ENetworkState.WIFI;
            } else {
                errorDetail = "net state is neither mobile nor wifi";
                networkInfo = ENetworkState.NET_DISABLE;
            }
        } catch (Exception e) {
            networkInfo = ENetworkState.NET_DISABLE;
            errorDetail = "exception:" + e;
        }
        if (ENetworkState.NET_DISABLE == networkInfo) {
            PushLog.inst().log("NetUtil.getNetworkState " + errorDetail);
        }
        return networkInfo;
    }

    public static boolean isNetworkAvailable(Context context) {
        // True for WIFI or MOBILE only.
        return getNetworkState(context) != ENetworkState.NET_DISABLE;
    }

    /**
     * 在时理论通路的情况下，判断目前网络是否可接入
     */
    public static ENetworkAccess getAccessToCurrentNetwork(Context context) {
        ENetworkState netStatus = getNetworkState(context);
        PushLog.inst().log("NetUtil.getAccessToCurrentNetwork netStatus=" + netStatus);
        // Without a Wi-Fi or mobile connection no probe is run and UNKNOWN is returned at once.
        if (netStatus != ENetworkState.WIFI && netStatus != ENetworkState.MOBILE) {
            PushLog.inst().log("NetUtil.getAccessToCurrentNetwork ENetworkAccess.UNKNOWN");
            return ENetworkAccess.UNKNOWN;
        }

        ArrayList<String> ipList = new ArrayList<>();
        ipList.add("www.baidu.com");
        ipList.add("www.qq.com");
        ipList.add("www.taobao.com");
        ipList.add("www.amazon.com");
        ipList.add("www.google.com");

        // ACCESS when any host answers HTTP 200. REJECT when none does but some host answers ping,
        // meaning the network is reachable yet HTTP got no 200. UNKNOWN when both fail.
        if (checkConnectToNetworkByHTTP(ipList)) {
            PushLog.inst().log("NetUtil.getAccessToCurrentNetwork ENetworkAccess.ACCESS");
            return ENetworkAccess.ACCESS;
        } else if (pingInternet(ipList)) {
            PushLog.inst().log("NetUtil.getAccessToCurrentNetwork ENetworkAccess.REJECT");
            return ENetworkAccess.REJECT;
        } else {
            PushLog.inst().log("NetUtil.getAccessToCurrentNetwork ENetworkAccess.UNKNOWN");
            return ENetworkAccess.UNKNOWN;
        }
    }

    /**
     * A null list returns false; an empty list also returns false after logging the end line.
     */
    private static boolean pingInternet(ArrayList<String> ipList) {
        if (null == ipList) {
            PushLog.inst().log("NetUtil.pingInternet no ips");
            return false;
        }
        long begintime = System.currentTimeMillis();
        for (String ip : ipList) {
            if (ping(ip)) {
                PushLog.inst().log(
                        "NetUtil.pingInternet " + ip + " succeed, time cost="
                                + (System.currentTimeMillis() - begintime));
                return true;
            } else {
                PushLog.inst().log("NetUtil.pingInternet " + ip + " end, failed");
            }
        }
        PushLog.inst().log(
                "NetUtil.pingInternet end fail, time cost=" + (System.currentTimeMillis() - begintime));
        return false;
    }

    /**
     * Runs the system ping with three echo requests and waits for it to exit; only exit status 0
     * counts as reachable. The finally block logs the outcome on every path, including the early
     * success return.
     */
    private static boolean ping(String ip) {
        String result = null;
        try {
            Process p = Runtime.getRuntime().exec("ping -c 3 " + ip);
            int status = p.waitFor();
            if (status == 0) {
                result = "successful, ip=" + ip;
                return true;
            } else {
                result = "failed, cannot reach the IP=" + ip;
            }
        } catch (IOException e) {
            result = "failed, IOException: " + StringUtil.exception2String(e);
        } catch (InterruptedException e) {
            result = "failed, InterruptedException: " + StringUtil.exception2String(e);
        } catch (Exception e) {
            result = "failed, InterruptedException: " + StringUtil.exception2String(e);
        } finally {
            PushLog.inst().log("NetUtil.result=" + result);
        }
        return false;
    }

    // @return false 任意从一个url尝试链接都失败即返回false，true 任意一个通即可
    private static boolean checkConnectToNetworkByHTTP(ArrayList<String> urls) {
        if (null == urls) {
            return false;
        }

        for (String url : urls) {
            if (!(url.startsWith("https://") || url.startsWith("http://"))) {
                url = "https://" + url;
            }
            if (tryHttp(url)) {
                PushLog.inst().log("NetUtil.checkConnectToInternet " + url + ": succeed");
                return true;
            } else {
                PushLog.inst().log("NetUtil.checkConnectToInternet " + url + ": failed");
            }
        }
        PushLog.inst().log("NetUtil.checkConnectToInternet end: failed");
        return false;
    }

    /**
     * Builds a new DefaultHttpClient for each attempt with its default settings, and only a status
     * of exactly 200 counts as success; any other status, such as 204 or 404, or any exception,
     * returns false.
     */
    private static boolean tryHttp(String url) {
        // 尝试访问外网，统计真实的网络状况
        PushLog.inst().log("NetUtil.tryHttp start " + url);

        try {
            HttpClient httpClient = new DefaultHttpClient();
            HttpUriRequest request = new HttpGet(url);
            HttpResponse response = httpClient.execute(request);
            if (response.getStatusLine().getStatusCode() == 200) {
                PushLog.inst().log("NetUtil.tryHttp success " + url);
                return true;
            } else {
                PushLog.inst().log("NetUtil.tryHttp failed " + url);
                return false;
            }
        } catch (Exception ex) {
            PushLog.inst().log(
                    "NetUtil.tryHttp failed " + url + ", error=" + StringUtil.exception2String(ex));
            return false;
        }
    }
}
