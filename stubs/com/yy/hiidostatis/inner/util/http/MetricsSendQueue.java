// Stand-in for the metrics part of the Hiido statistics SDK, which no registry serves: only what this project calls.
package com.yy.hiidostatis.inner.util.http;

/** Where metrics are posted: a main address and a backup. */
public class MetricsSendQueue {
    private final String url;
    private final String backupUrl;

    public MetricsSendQueue(String url, String backupUrl) {
        this.url = url;
        this.backupUrl = backupUrl;
    }

    public String getUrl() {
        return url;
    }

    public String getBackupUrl() {
        return backupUrl;
    }
}
