/*
 * Logs the outcome of an HTTP-error upload queued by reportHttpError, printing the captured URL,
 * code, sid and request parameter map at info level on success or at error level on failure.
 */
package com.garvato.business.statistic;

import com.yy.mobile.util.log.MLog;

import java.util.Map;

class MapLogCallback implements LogReporter.ReportCallback {

    final MetricsReportImpl outer;
    final String url;
    final String code;
    final int sid;
    /**
     * The raw parameter map; its toString is printed under the "result" label in both log lines.
     */
    final Map params;

    MapLogCallback(MetricsReportImpl m1, String s, String s1, int i1, Map map) {
        outer = m1;
        url = s;
        code = s1;
        sid = i1;
        params = map;
    }

    @Override
    public void onSuccess() {
        MLog.info("MetricsReportImpl", "onSuccess,url = " + url + " ,code = " + code + ",sid = " + sid + ",result = " + params);
    }

    @Override
    public void onError(Exception exception) {
        MLog.error("MetricsReportImpl", "onError,url = " + url + " ,code = " + code + ",sid = " + sid + ",result = " + params);
    }
}
