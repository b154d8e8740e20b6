// Stand-in for the metrics part of the Hiido statistics SDK, which no registry serves: only what this project calls.
package com.yy.hiidostatis.defs.controller;

import com.yy.hiidostatis.inner.util.http.MetricsSendQueue;

import java.io.File;

/** Sends metrics through a queue, caching them in a folder; here nothing is sent. */
public class MetricsSendController {
    private final MetricsSendQueue queue;
    private final File cacheDir;

    public MetricsSendController(MetricsSendQueue queue, File cacheDir, int maxCacheCount, int retryTimes) {
        this.queue = queue;
        this.cacheDir = cacheDir;
    }
}
