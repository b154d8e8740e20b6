/*
 * Wraps one metrics worker that forwards count, return-code and source-data reports for a product.
 * initMetricsWorker must run first; until it succeeds, every report call does nothing, because
 * each one checks for a null worker. Every worker created here shares one send controller, which
 * queues to the config's primary and backup metrics URLs and caches to a subdirectory of the app
 * cache dir.
 */
package com.yy.pushsvc.report;

import android.content.Context;

import com.yy.hiidostatis.api.MetricsWorker;
import com.yy.hiidostatis.defs.controller.MetricsSendController;
import com.yy.hiidostatis.inner.AbstractConfig;
import com.yy.hiidostatis.inner.util.http.MetricsSendQueue;
import com.yy.pushsvc.util.PushLog;

import java.io.File;

public class ReportMertics {


    private int defaultMetricsExpire = 1800;
    private volatile MetricsWorker worker = null;
    private MetricsSendController metricsSend;


    /**
     * Any failure, including a null config from getConfig, is swallowed and returns null, so the
     * caller ends up with no worker and reports stay no-ops. The send controller is built once and
     * reused by any later worker.
     */
    private MetricsWorker createMetricsWorker(Context context, String productId, String osVersion) {
        try {
            PushLog.inst().log("MetricsWorker.createMetricsWorker");
            AbstractConfig config = com.yy.hiidostatis.inner.HiidoConfigs.getConfig(productId);
            File cacheDir = new File(context.getCacheDir().getAbsolutePath() + "/hiido_metrics");
            cacheDir.mkdirs();
            if (metricsSend == null) {
                MetricsSendQueue sendQueue = new MetricsSendQueue(config.getMetricsUrl(), config.getMetricsBackupUrl());
                metricsSend = new MetricsSendController(sendQueue, cacheDir, 20, 2);
            }

            return new MetricsWorker(context, 0, metricsSend, defaultMetricsExpire, productId, osVersion, "3.4.40", 2);
        } catch (Throwable t) {
        }
        return null;
    }

    /**
     * Synchronized around the null check so concurrent callers create at most one worker; a failed
     * creation leaves worker null, so a later call tries again.
     */
    public synchronized void initMetricsWorker(Context context, String productId, String osVersion) {
        if (worker == null) {
            worker = createMetricsWorker(context, productId, osVersion);
        }
    }

    /**
     * An sid of 0 means nothing is reported, and the call is dropped.
     */
    public void reportCount(int sid, String metricsName, String metric, long value) {
        if (sid != 0 && worker != null) {
            worker.reportCount(sid, metricsName, metric, value);
        }
    }

    /**
     * The whole body is in a try block, so an exception from the worker only produces a log line.
     * compId 0 is dropped in the same way as sid 0 elsewhere.
     */
    public synchronized void reportReturnCode(int compId, String metricsName, long returnCode, String retCodeTag) {
        try {
            PushLog.inst().log("ReportsMetrics::reportReturnCode, scode = " + compId + ", uri = " + metricsName + ", code = " + retCodeTag);
            if (compId != 0) {
                if (null != worker) {
                    worker.reportReturnCode(compId, metricsName, returnCode, retCodeTag);
                }
            }
        } catch (Exception e) {
            PushLog.inst().log("ReportMertics.reportReturnCode exception:" + e.toString());
        }

    }

    /**
     * Despite the name, this overload forwards source data (uri, request time, size, send count)
     * rather than a count.
     */
    public void reportCount(int sid, String uri, String requestTime, long requestSize, int sendTimes) {
        if (sid != 0 && worker != null) {
            worker.reportSrcData(sid, uri, requestTime, requestSize, sendTimes);
        }
    }

}
