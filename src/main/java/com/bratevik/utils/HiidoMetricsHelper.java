package com.bratevik.utils;

import android.content.Context;

/**
 * Metrics of the signal SDK (return codes and counters by uri). No metrics service is linked in,
 * so the values go to the SDK log.
 */
public class HiidoMetricsHelper {
    private String mAppKey;
    private String mAppVer;

    public void initMetricsWorker(Context context, String appKey, String appVer) {
        mAppKey = appKey;
        mAppVer = appVer;
    }

    public void reportReturnCode(int scode, String uri, long timeConsumption, String code) {
        YLog.info("YYSDK", "metrics " + mAppVer + " scode=" + scode + " uri=" + uri + " rtt=" + timeConsumption + " code=" + code);
    }

    public void reportCount(int scode, String uri, String countName, long count) {
        YLog.info("YYSDK", "metrics " + mAppVer + " scode=" + scode + " uri=" + uri + " " + countName + "=" + count);
    }
}
