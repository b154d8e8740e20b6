/*
 * Static helpers that read device state. They get the IP address and network class from the
 * connectivity, Wi-Fi and telephony services, total memory from /proc/meminfo, available memory
 * from ActivityManager, and CPU usage from successive /proc/stat samples. getAvailableMemory needs
 * initManagers to have stored an ActivityManager first. getCpuUsage keeps its previous sample in
 * static fields, so each call measures the span since the previous call from any caller.
 */
package satellite.yy.com.util;

import android.app.ActivityManager;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.telephony.TelephonyManager;
import android.util.Log;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.math.BigDecimal;
import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.text.DecimalFormat;
import java.util.Enumeration;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import tv.athena.util.log.LogUtils;

public class DeviceInfoUtils {

    public static String intToIp(int ipAddress) {
        return (ipAddress & 0xFF) + "." + ((ipAddress >> 8) & 0xFF) + "." + ((ipAddress >> 16) & 0xFF) + "."
                + (ipAddress >> 24 & 0xFF);
    }

    /**
     * On mobile data it returns the first non-loopback IPv4 address of any interface, and on Wi-Fi
     * it formats the connection's address. It returns null when offline, on other network types,
     * or when the lookup fails.
     */
    public static String getIpAddress(Context context) {

        // 获取网络连接服务
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);

        NetworkInfo activeNetInfo = connectivityManager.getActiveNetworkInfo();

        if (activeNetInfo != null && activeNetInfo.isConnected()) {
            if (activeNetInfo.getType() == ConnectivityManager.TYPE_MOBILE) {
                try {
                    // Interfaces are scanned in the order the system lists them, so with several
                    // up, the first qualifying address wins.
                    for (Enumeration<NetworkInterface> en = NetworkInterface.getNetworkInterfaces(); en.hasMoreElements();) {
                        NetworkInterface intf = en.nextElement();
                        for (Enumeration<InetAddress> enumIpAddr = intf.getInetAddresses(); enumIpAddr.hasMoreElements();) {
                            InetAddress inetAddress = enumIpAddr.nextElement();
                            if (!inetAddress.isLoopbackAddress() && inetAddress instanceof Inet4Address)
                                return inetAddress.getHostAddress();
                        }
                    }
                } catch (SocketException e) {
                    LogUtils.error("EquipmentInfoCollector", "can't get ipAddress", null);
                }
            } else if (activeNetInfo.getType() == ConnectivityManager.TYPE_WIFI) {
                WifiManager wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
                WifiInfo wifiInfo;
                try {
                    if (wifiManager != null) {
                        wifiInfo = wifiManager.getConnectionInfo();
                    } else {
                        wifiInfo = null;
                    }

                    if (wifiInfo != null) {
                        return intToIp(wifiInfo.getIpAddress());
                    }
                } catch (Exception e) {
                    Log.e("Machine", "get wifiInfo exception ", e);
                }
            }
        } else {
            LogUtils.error("EC.getIPAddress", "当前无网络连接,请在设置中打开网络", null);
        }

        return null;
    }

    private static TelephonyManager telephonyManager;

    /**
     * Null until initManagers runs; getAvailableMemory reads it.
     */
    private static ActivityManager activityManager;

    /**
     * True until the first getCpuUsage call, which only records a baseline.
     */
    private static boolean firstRead = true;

    /**
     * Busy ticks from the previous sample: every summed counter except idle.
     */
    private static double lastCpuTotal;

    private static double lastCpuIdle;

    /**
     * Must run before getAvailableMemory, and so before any memory usage reading; it stores both
     * services in static fields.
     */
    public static void initManagers(Context context) {
        telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
    }

    /**
     * Maps getNetworkTypeCode's result to a label; 0 and any code not listed keep the no-network
     * label.
     */
    public static String getNetworkType(Context context) {
        String netType = "无网络";
        switch (getNetworkTypeCode(context)) {
            case 1:
                netType = "WIFI";
                break;
            case 2:
                netType = "2G";
                break;
            case 3:
                netType = "3G";
                break;
            case 4:
                netType = "4G";
                break;
            case 0:
                netType = "无网络";
                break;
        }
        return netType;
    }

    /**
     * Close errors are printed and swallowed so they cannot replace the reading's result.
     */
    private static void closeQuietly(RandomAccessFile file) {
        if (file != null) {
            try {
                file.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Takes the first line of /proc/meminfo and deletes every non-digit, e.g. MemTotal:  3906672
     * kB gives 3906672 (kB); it returns 0 if reading or parsing fails.
     */
    public static long getTotalMemory() {
        int iTotalMem = 0;
        try {
            FileReader localFileReader = new FileReader("/proc/meminfo");
            BufferedReader localBufferedReader = new BufferedReader(localFileReader, 2048);
            String totalMemLine = localBufferedReader.readLine();
            int begin = totalMemLine.indexOf("MemTotal:");
            totalMemLine = totalMemLine.substring(begin);
            localBufferedReader.close();
            String regEx = "\\D+";
            Pattern p = Pattern.compile(regEx);
            Matcher m = p.matcher(totalMemLine);
            String totalMemNum = m.replaceAll("");
            iTotalMem = Integer.parseInt(totalMemNum);
        } catch (IOException io) {
            io.printStackTrace();
        } catch (NumberFormatException n) {
            n.printStackTrace();
        }
        return iTotalMem;
    }

    /**
     * 获取可用内存
     */
    public static long getAvailableMemory() {
        // availMem is in bytes, unlike the kB from getTotalMemory.
        ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
        activityManager.getMemoryInfo(memoryInfo);
        return memoryInfo.availMem;
    }

    /**
     * 获取CPU使用率，首次调用只记录基准值并返回 0
     */
    public static double getCpuUsage() {
        // firstRead is cleared before reading, so a failed first read is not retried as a
        // baseline.
        if (firstRead) {
            firstRead = false;
            RandomAccessFile rdf1 = null;
            try {
                rdf1 = new RandomAccessFile("/proc/stat", "r");
                String cpuInfo = rdf1.readLine();
                // The aggregate line starts with cpu and two spaces, so index 1 is empty and
                // indexes 2 to 8 are user, nice, system, idle, iowait, irq and softirq.
                String[] tmp = cpuInfo.split(" ");
                lastCpuIdle = Double.parseDouble(tmp[5]);
                lastCpuTotal = Double.parseDouble(tmp[2]) + Double.parseDouble(tmp[3]) + Double.parseDouble(tmp[4])
                        + Double.parseDouble(tmp[6]) + Double.parseDouble(tmp[8]) + Double.parseDouble(tmp[7]);
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                closeQuietly(rdf1);
            }
        } else {
            RandomAccessFile rdf2 = null;
            try {
                rdf2 = new RandomAccessFile("/proc/stat", "r");
                String cpuInfo = rdf2.readLine();
                String[] tmp = cpuInfo.split(" ");
                double curCpuIdle = Double.parseDouble(tmp[5]);
                double curCpuTotal = Double.parseDouble(tmp[2]) + Double.parseDouble(tmp[3]) + Double.parseDouble(tmp[4])
                        + Double.parseDouble(tmp[6]) + Double.parseDouble(tmp[8]) + Double.parseDouble(tmp[7]);
                double curCpuUsage = 0.0;
                // The denominator is the change in busy plus idle ticks; if no ticks passed it is
                // 0.0 and the usage stays 0.
                if (0.0 != curCpuTotal + curCpuIdle - (lastCpuIdle + lastCpuTotal)) {
                    // E.g. busy rising 300 to 450 and idle 1000 to 1350 gives 100 × 150 / 500 =
                    // 30.00 percent.
                    curCpuUsage = divideScaled(100 * (curCpuTotal - lastCpuTotal),
                            curCpuTotal + curCpuIdle - (lastCpuIdle + lastCpuTotal), 2);
                }
                if (curCpuUsage < 0) {
                    curCpuUsage = 0;
                }
                if (curCpuUsage > 100) {
                    curCpuUsage = 100;
                }
                // This sample becomes the baseline for the next call.
                lastCpuTotal = curCpuTotal;
                lastCpuIdle = curCpuIdle;
                return curCpuUsage;
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                closeQuietly(rdf2);
            }
        }
        // Reached on the first call and when reading /proc/stat fails; after a failed first read
        // the baselines stay 0, so the next call measures from boot.
        return 0;
    }

    /**
     * Divides BigDecimals built from the doubles' decimal strings and truncates to scale places,
     * e.g. 200/3 at scale 2 gives 66.66; it returns 0 if the division throws, as with a zero
     * divisor.
     */
    private static double divideScaled(double dividend, double divisor, int scale) {
        BigDecimal decimal1 = new BigDecimal(Double.toString(dividend));
        BigDecimal decimal2 = new BigDecimal(Double.toString(divisor));
        try {
            return decimal1.divide(decimal2, scale, BigDecimal.ROUND_DOWN).doubleValue();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    static DecimalFormat decimalFormat = new DecimalFormat("#.##");

    /**
     * 0 无网络, 1 WIFI, 2 2G, 3 3G, 4 4G
     */
    public static int getNetworkTypeCode(Context context) {
        TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        ConnectivityManager conn = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = conn.getActiveNetworkInfo();
        if (info == null) {
            return 0;
        }
        if (info.getType() == ConnectivityManager.TYPE_WIFI) {
            return 1;
        } else if (info.getType() == ConnectivityManager.TYPE_MOBILE) {
            int subtype = info.getSubtype();
            // LTE counts as 4G only when not roaming; roaming LTE falls through to 2G.
            if (subtype == TelephonyManager.NETWORK_TYPE_LTE && !telephonyManager.isNetworkRoaming()) {
                return 4;
            }
            // These subtypes count as 3G, EVDO_0 only when not roaming; any other mobile subtype,
            // including unknown ones, is reported as 2G.
            if (subtype == TelephonyManager.NETWORK_TYPE_UMTS || subtype == TelephonyManager.NETWORK_TYPE_HSDPA
                    || subtype == TelephonyManager.NETWORK_TYPE_HSUPA || subtype == TelephonyManager.NETWORK_TYPE_HSPA
                    || subtype == TelephonyManager.NETWORK_TYPE_HSPAP || subtype == TelephonyManager.NETWORK_TYPE_EVDO_A
                    || subtype == TelephonyManager.NETWORK_TYPE_EVDO_B || subtype == TelephonyManager.NETWORK_TYPE_EHRPD
                    || (subtype == TelephonyManager.NETWORK_TYPE_EVDO_0 && !telephonyManager.isNetworkRoaming())) {
                return 3;
            }
            return 2;
        }
        // Active networks that are neither Wi-Fi nor mobile report 0, the same as having no
        // network.
        return 0;
    }
}
