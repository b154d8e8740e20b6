/*
 * Builds a statistics payload from a stat object by reflection and sends it through a HiidoSDK
 * that must first be supplied with setHidoSDK. doReport does nothing until then, or while
 * ConfigStatistic reporting is off. Each field declared by the object's class becomes a lowercase
 * key, and app, platform and SDK version keys are added. Any exception is logged and swallowed, so
 * reporting never fails the caller.
 */
package com.yy.yycloud.bs2.stat;

import com.yy.hiidostatis.api.StatisContent;
import com.yy.hiidostatis.api.HiidoSDK;
import com.yy.yycloud.bs2.conf.ConfigAppInfo;
import com.yy.yycloud.bs2.conf.ConfigStatistic;
import com.yy.yycloud.bs2.stat.model.BS2ClientStat;
import com.yy.yycloud.bs2.stat.model.RequestStat;
import com.yy.yycloud.bs2.stat.model.TxUploadStat;
import com.yy.yycloud.bs2.utility.Logger;

import java.lang.reflect.Field;

public class StatReporter {

    private static Logger log = Logger.getLogger(StatReporter.class);

    /**
     * Stays null until setHidoSDK is called.
     */
    private static HiidoSDK hidoInstance = null;

    private static void doReport(Object st, String statAction) {
        if (hidoInstance == null) {
            return;
        }

        try {
            if (!ConfigStatistic.isReportOn()) {
                return;
            }
            Class cls = st.getClass();
            StatisContent params = new StatisContent();

            String stag = "";
            // getDeclaredFields covers only fields of st's own class, not inherited ones; for
            // example, a field requestId holding 42 becomes key "requestid" with value "42".
            for (Field f : cls.getDeclaredFields()) {
                f.setAccessible(true);
                String value = null;

                try {
                    value = f.get(st).toString();
                } catch (NullPointerException e) {
                    // null field values are reported as null
                }
                // stag only collects "name = value" lines for the debug log.
                stag += String.format("%s = %s\n", f.getName().toLowerCase(), value);
                params.put(f.getName().toLowerCase(), value);
            }
            log.debug("do report, stat act: %s, content: %s", statAction, stag);
            log.debug("app info, appid :%s , appversion :%s , deviceid :%s , network :%d",
                      ConfigAppInfo.getAppId(), ConfigAppInfo.getAppVersion(), ConfigAppInfo.getDeviceId(),
                      ConfigAppInfo.getNetworkType());
            params.put("appid", ConfigAppInfo.getAppId());
            params.put("appversion", ConfigAppInfo.getAppVersion());
            params.put("deviceid", ConfigAppInfo.getDeviceId());
            // The network key is sent only when a network type is known.
            if (ConfigAppInfo.getNetworkType() != null) {
                params.put("network", ConfigAppInfo.getNetworkType().intValue());
            }
            int platform;
            String sys;

            // Android is detected from the vendor URL property; if that property is missing,
            // equals throws and the outer catch skips the report.
            if (System.getProperties().getProperty("java.vendor.url").equals("http://www.android.com/")) {
                platform = 0;
                sys = null;
                try {
                    // Build.VERSION is looked up reflectively so this class also loads on a plain
                    // JVM; if the lookup fails, sys stays null and is sent as null.
                    Class<?> build = Class.forName("android.os.Build$VERSION");
                    sys = "android:" + build.getDeclaredField("RELEASE").get(null).toString();
                } catch (Exception e) {
                    log.warn("get android version failed, exception: %s", e.toString());
                }
            } else {
                platform = 1;
                // For example, "Linux:5.4" on a desktop JVM.
                sys = System.getProperties().getProperty("os.name") + ":" +
                        System.getProperties().getProperty("os.version");
            }

            log.debug("sys info, platform: %d, sysver: %s , sdkversion: %s", platform, sys,
                      "1.1.8");
            params.put("platform", platform);
            params.put("sysver", sys);
            params.put("bs2sdkver", "1.1.8");

            hidoInstance.reportStatisticContent(statAction, params);
        } catch (Exception e) {
            e.printStackTrace();
            log.warn("report stat failed, stat act: %s, exception: %s", statAction, e.toString());
        }

    }

    /**
     * Passing null turns reporting off again.
     */
    public static void setHidoSDK(HiidoSDK instance) {
        hidoInstance = instance;
    }


    public static void report(BS2ClientStat stat) {
    }

    public static void report(RequestStat stat) {
    }

    public static void report(TxUploadStat stat) {
    }

}
