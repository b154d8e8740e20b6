/*
 * Estimates the offset between the local clock and a remote clock from four timestamps per
 * exchange, keeping only the eight newest samples. Each addSample call holds the shared lock while
 * it stores a sample and reruns updateEstimate. That method takes the offset of the sample with
 * the shortest round trip. The new offset replaces the estimate if it lies within three
 * root-mean-square deviations of the stored offsets, or if more than seven samples have arrived
 * since the last change.
 */
package com.tortemex.tracer.shared;

import java.util.Iterator;
import java.util.LinkedList;

class ClockOffsetEstimator {
    private class Sample {
        long roundTrip;
        long offset;

        Sample(final long roundTrip, final long offset) {
            this.roundTrip = roundTrip;
            this.offset = offset;
        }
    }

    private final Object lock = new Object();
    private LinkedList<Sample> samples = new LinkedList<Sample>();
    private long estimate = 0;
    /**
     * Starts above seven so that the first offset that differs from the estimate is accepted
     * whatever its deviation.
     */
    private int sinceUpdate = 8;

    ClockOffsetEstimator() {
        // With no samples the chosen offset is 0, which equals the initial estimate, so the method
        // returns early and never divides by the empty size.
        this.updateEstimate();
    }

    // Recompute our guess at the clock offset
    private void updateEstimate() {
        // Select an estimate of the offset.
        long roundTrip = Long.MAX_VALUE;
        long offset = 0;

        for (Sample sample : this.samples) {
            // The strict comparison keeps the newest sample on a tie, because push puts new
            // samples at the head.
            if (sample.roundTrip < roundTrip) {
                roundTrip = sample.roundTrip;
                offset = sample.offset;
            }
        }

        // Nothing to do if the best offset matches the current estimate.
        if (offset == this.estimate) {
            return;
        }

        // Measure a deviation.
        long sqrs = 0;
        Iterator<Sample> iterator = this.samples.iterator();
        while (iterator.hasNext()) {
            sqrs += Math.pow(offset - iterator.next().offset, 2.0);
        }
        sqrs /= this.samples.size();
        // Example: a best offset of 45 and one other sample at 55 give (0 + 100) / 2 = 50,
        // truncated to a square root of 7, so a change smaller than 21 is accepted.
        sqrs = (long) Math.sqrt(sqrs);

        // Accept the new offset when it is close enough or the estimate is stale.
        if (this.sinceUpdate > 7 || Math.abs(this.estimate - offset) < 3 * sqrs) {
            this.estimate = offset;
            this.sinceUpdate = 0;
        }
    }

    void addSample(final long send, final long recv, final long srecv, final long sent) {
        long roundTrip = Long.MAX_VALUE;
        long offset = 0;

        if (send > 0 && recv > 0 && srecv > 0 && sent > 0) {
            // Example: send 100, recv 150, srecv 160 and sent 120 give a round trip of 10 and an
            // offset of (50 + 40) / 2 = 45. A non-positive timestamp leaves the round trip at
            // Long.MAX_VALUE, so that sample never beats a valid one.
            roundTrip = sent - send - (srecv - recv);
            offset = ((recv - send) + (srecv - sent)) / 2;
        }

        synchronized (this.lock) {
            if (this.samples.size() == 8) {
                this.samples.removeLast();
            }

            this.samples.push(new Sample(roundTrip, offset));
            this.sinceUpdate += 1;
            this.updateEstimate();
        }
    }

    boolean hasEnoughSamples() {
        synchronized (this.lock) {
            return this.samples.size() > 3;
        }
    }

    long getEstimate() {
        synchronized (this.lock) {
            return this.estimate;
        }
    }

    int getSampleCount() {
        synchronized (this.lock) {
            return this.samples.size();
        }
    }

    /**
     * Ignores samples and reports a zero count and a zero offset, yet says that enough samples
     * exist.
     */
    static class NoOpClockOffsetEstimator extends ClockOffsetEstimator {
        @Override
        int getSampleCount() {
            return 0;
        }

        @Override
        void addSample(final long send, final long recv, final long srecv, final long sent) {
        }

        @Override
        boolean hasEnoughSamples() {
            return true;
        }

        @Override
        long getEstimate() {
            return 0;
        }
    }
}
