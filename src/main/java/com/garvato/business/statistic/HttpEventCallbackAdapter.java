/*
 * Bridges HttpManager's request callbacks into MetricsReportImpl: each finished request's timing
 * goes out through a fresh report session, and each I/O error is uploaded as an HTTP error and
 * counted by StatisticHelper.
 */
package com.garvato.business.statistic;

import com.yy.mobile.http2.HttpEventListener;

import java.io.IOException;
import java.util.Map;

class HttpEventCallbackAdapter implements HttpEventListener.HttpsEventCallback {

    final MetricsReportImpl owner;

    HttpEventCallbackAdapter(MetricsReportImpl m1) {
        owner = m1;
    }

    @Override
    public void end(okhttp3.Call v, String s, String s1) {
        StatisticService.EventSink sink = owner.createCallback();
        if (sink != null) {
            // s1 gets an "android_" prefix before it is passed as the payload argument of send.
            sink.send(s, "android_" + s1);
        }
    }

    @Override
    public void reportError(String s, String s1, String s2, Map<String, String> map, IOException ioException) {
        // Arguments are reordered: s2 becomes the code, s the url and s1 the sUrl, with the type
        // fixed at 5.
        owner.reportHttpError(50489, s2, "", s, s1, map, 5, ioException);
        StatisticHelper.INSTANCE.onHttpError();
    }
}
