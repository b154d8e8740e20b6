package com.yy.sdk.crashreport.anr;

import android.os.Looper;

import java.util.ArrayDeque;
import java.util.Iterator;

/**
 * Samples the main thread's stack at a fixed interval and keeps the recent samples, so the stacks
 * of a stall can be read afterwards.
 */
public final class StackSampler {
    private static final StackSampler INSTANCE = new StackSampler();
    private static final int MAX_RECORDS = 100;

    private final ArrayDeque<StackTraceRecord> records = new ArrayDeque<>();
    private volatile long sampleInterval = 1000L;
    private Thread sampler;

    private StackSampler() {
    }

    public static StackSampler getInstance() {
        return INSTANCE;
    }

    public void setSampleInterval(long interval) {
        if (interval > 0) {
            sampleInterval = interval;
        }
    }

    /** Starts sampling (once). */
    public synchronized void start() {
        if (sampler != null) {
            return;
        }
        final Thread main = Looper.getMainLooper().getThread();
        sampler = new Thread(() -> {
            while (!Thread.currentThread().isInterrupted()) {
                StackTraceRecord record = StackTraceRecord.obtain();
                record.timestamp = System.currentTimeMillis();
                record.stackTrace = main.getStackTrace();
                synchronized (records) {
                    records.addLast(record);
                    while (records.size() > MAX_RECORDS) {
                        records.removeFirst().recycle();
                    }
                }
                try {
                    Thread.sleep(sampleInterval);
                } catch (InterruptedException e) {
                    return;
                }
            }
        }, "StackSampler");
        sampler.setDaemon(true);
        sampler.start();
    }

    public synchronized void stop() {
        if (sampler != null) {
            sampler.interrupt();
            sampler = null;
        }
    }

    /** The sampled stacks taken between start and end (milliseconds), as text. */
    public String getStackTrace(long start, long end) {
        StringBuilder sb = new StringBuilder();
        synchronized (records) {
            Iterator<StackTraceRecord> it = records.iterator();
            while (it.hasNext()) {
                StackTraceRecord record = it.next();
                if (record.timestamp >= start && record.timestamp <= end && record.stackTrace != null) {
                    sb.append(record.timestamp).append('\n');
                    for (StackTraceElement element : record.stackTrace) {
                        sb.append("\tat ").append(element).append('\n');
                    }
                }
            }
        }
        return sb.toString();
    }
}
