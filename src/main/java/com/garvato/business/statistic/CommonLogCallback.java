/*
 * Logs the outcome of one queued common-log upload: it keeps the URL, code, sid and result text
 * captured when the report was queued, and writes them at info level on success or at error level
 * on failure.
 */
package com.garvato.business.statistic;

import com.yy.mobile.util.log.MLog;

class CommonLogCallback implements LogReporter.ReportCallback {

    final MetricsReportImpl outer;
    final String url;
    final String code;
    final int sid;
    /**
     * In MetricsReportImpl.reportLog this is the sUrl argument, not a server response, so the
     * logged "result" echoes what was sent.
     */
    final String result;

    CommonLogCallback(MetricsReportImpl m1, String s, String s1, int i1, String s2) {
        outer = m1;
        url = s;
        code = s1;
        sid = i1;
        result = s2;
    }

    @Override
    public void onSuccess() {
        MLog.info("MetricsReportImpl", "reportCommonLog[] onSuccess,url = " + url + " ,code = " + code + ",sid = " + sid + ",result = " + result);
    }

    @Override
    public void onError(Exception exception) {
        MLog.error("MetricsReportImpl", "reportCommonLog[] onError,url = " + url + " ,code = " + code + ",sid = " + sid + ",result = " + result);
    }
}
