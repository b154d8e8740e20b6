package com.yy.pushsvc.report;

import android.content.Context;

import com.yy.hiidostatis.api.E;
import com.yy.hiidostatis.defs.controller.s;
import com.yy.hiidostatis.inner.a_2;
import com.yy.hiidostatis.inner.util.b.e_2;
import com.yy.pushsvc.util.PushLog;

import java.io.File;

public class ReportMertics {


    private int defaultMetricsExpire = 1800;
    private volatile E worker = null;
    private s metricsSend;


    private E createMetricsWorker(Context context, String productId, String osVersion) {
        try {
            PushLog.inst().log("MetricsWorker.createMetricsWorker");
            a_2 config = com.yy.c.b.a_2.e(productId);
            File cacheDir = new File(context.getCacheDir().getAbsolutePath() + "/hiido_metrics");
            cacheDir.mkdirs();
            if (metricsSend == null) {
                e_2 sendQueue = new e_2(config.c(), config.f());
                metricsSend = new s(sendQueue, cacheDir, 20, 2);
            }

            return new E(context, 0, metricsSend, defaultMetricsExpire, productId, osVersion, "3.4.40", 2);
        } catch (Throwable t) {
        }
        return null;
    }

    public synchronized void initMetricsWorker(Context context, String productId, String osVersion) {
        if (worker == null) {
            worker = createMetricsWorker(context, productId, osVersion);
        }
    }

    public void reportCount(int sid, String metricsName, String metric, long value) {
        if (sid != 0 && worker != null) {
            worker.a(sid, metricsName, metric, value);
        }
    }

    public synchronized void reportReturnCode(int compId, String metricsName, long returnCode, String retCodeTag) {
        try {
            PushLog.inst().log("ReportsMetrics::reportReturnCode, scode = " + compId + ", uri = " + metricsName + ", code = " + retCodeTag);
            if (compId != 0) {
                if (null != worker) {
                    worker.a(compId, metricsName, returnCode, retCodeTag);
                }
            }
        } catch (Exception e) {
            PushLog.inst().log("ReportMertics.reportReturnCode exception:" + e.toString());
        }

    }

    public void reportCount(int sid, String uri, String requestTime, long requestSize, int sendTimes) {
        if (sid != 0 && worker != null) {
            worker.a(sid, uri, requestTime, requestSize, sendTimes);
        }
    }

}
