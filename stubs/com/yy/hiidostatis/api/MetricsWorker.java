// Stand-in for the metrics part of the Hiido statistics SDK, which no registry serves: only what this project calls.
package com.yy.hiidostatis.api;

import android.content.Context;

import com.yy.hiidostatis.defs.controller.MetricsSendController;

/** Counts metrics (counters, return codes, request data) for one product; here nothing is sent. */
public class MetricsWorker {
    public MetricsWorker(Context context, int appId, MetricsSendController sender, long expireSeconds, String productId,
                         String osVersion, String sdkVersion, int version) {
    }

    public void reportCount(int sid, String metricsName, String metric, long value) {
    }

    public void reportReturnCode(int sid, String metricsName, long returnCode, String retCodeTag) {
    }

    public void reportSrcData(int sid, String uri, String requestTime, long requestSize, int sendTimes) {
    }
}
