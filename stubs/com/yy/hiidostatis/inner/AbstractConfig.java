// Stand-in for the metrics part of the Hiido statistics SDK, which no registry serves: only what this project calls.
package com.yy.hiidostatis.inner;

/** The addresses metrics of one product are sent to. */
public class AbstractConfig {
    private final String metricsUrl;
    private final String metricsBackupUrl;

    public AbstractConfig(String metricsUrl, String metricsBackupUrl) {
        this.metricsUrl = metricsUrl;
        this.metricsBackupUrl = metricsBackupUrl;
    }

    public String getMetricsUrl() {
        return metricsUrl;
    }

    public String getMetricsBackupUrl() {
        return metricsBackupUrl;
    }
}
