/*
 * Stand-in for the video player SDK's decoder side (com.yy.videoplayer.decoder), which ships with
 * its native libraries and is served by no registry. Only the members the tree calls.
 */
package com.yy.videoplayer.decoder;

/**
 * Measures how even the intervals between rendered frames are, over windows of a given length:
 * the coefficient of variation (standard deviation over mean) of the intervals.
 */
public class SmoothnessCounter {
    private final long intervalMilliTs;
    private long windowStart = -1;
    private long lastTs = -1;
    private int count;
    private double sum;
    private double sumSquares;

    public SmoothnessCounter(long intervalMilliTs) {
        this.intervalMilliTs = intervalMilliTs;
    }

    public long getIntervalMilliTs() {
        return intervalMilliTs;
    }

    /**
     * Counts a frame rendered at ts (ms); true once the window is full.
     */
    public boolean renderOneFrame(long streamId, long ts) {
        if (windowStart < 0) {
            windowStart = ts;
        } else {
            double d = ts - lastTs;
            sum += d;
            sumSquares += d * d;
            count++;
        }
        lastTs = ts;
        return ts - windowStart >= intervalMilliTs && count > 0;
    }

    public double computeCoefficientOfVariationAndReset() {
        double cv = 0;
        if (count > 0) {
            double mean = sum / count;
            double variance = Math.max(sumSquares / count - mean * mean, 0);
            cv = mean == 0 ? 0 : Math.sqrt(variance) / mean;
        }
        windowStart = lastTs;
        count = 0;
        sum = 0;
        sumSquares = 0;
        return cv;
    }

    public void resetToInitialState() {
        windowStart = -1;
        lastTs = -1;
        count = 0;
        sum = 0;
        sumSquares = 0;
    }
}
