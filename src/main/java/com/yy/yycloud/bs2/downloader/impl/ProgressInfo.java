package com.yy.yycloud.bs2.downloader.impl;

/** Bytes downloaded of the total. */
public class ProgressInfo {
    private long progress;
    private long total;

    public ProgressInfo(long progress, long total) {
        this.progress = progress;
        this.total = total;
    }

    public synchronized long getProgress() {
        return progress;
    }

    public synchronized void setProgress(long progress) {
        this.progress = progress;
    }

    public synchronized long getTotal() {
        return total;
    }

    public synchronized void setTotal(long total) {
        this.total = total;
    }

    /** Percent downloaded, 0 to 100. */
    public synchronized float getPercent() {
        return total <= 0 ? 0f : progress * 100f / total;
    }
}
