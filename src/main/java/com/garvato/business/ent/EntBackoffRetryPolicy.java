/*
 * Tracks the timeout and retry count for one request. Each retry grows the timeout by the
 * multiplier and rethrows the given error once the count passes the retry limit.
 */
package com.garvato.business.ent;

public class EntBackoffRetryPolicy implements EntRetryPolicy {
    protected int retryCount;
    protected int currentTimeout;
    protected final int maxRetries;
    protected final float backoffMultiplier;
    protected boolean retryable;

    public EntBackoffRetryPolicy() {
        // Starts at 5000 ms, allows one retry, and grows the timeout by half each time.
        this(5000, 1, 0.5F, true);
    }

    @Override
    public void retry(EntError error) throws EntError {
        ++this.retryCount;
        // Truncated to int. With 0.5, 5000 becomes 7500 and then 11250. The timeout grows even on
        // the call that throws.
        this.currentTimeout = (int) ((float) this.currentTimeout + (float) this.currentTimeout * this.backoffMultiplier);
        if(!this.canRetry()) {
            throw error;
        }
    }

    protected boolean canRetry() {
        // With maxRetries 1, the first retry makes the count 1 and passes, and the second makes it
        // 2 and fails.
        return this.retryCount <= this.maxRetries;
    }

    public int getCurrentTimeout() {
        return this.currentTimeout;
    }

    public EntBackoffRetryPolicy(int initialTimeoutMs, int maxNumRetries, float backoffMultiplier) {
        this(initialTimeoutMs, maxNumRetries, backoffMultiplier, true);
    }

    public EntBackoffRetryPolicy(int initialTimeoutMs, int maxNumRetries, float backoffMultiplier, boolean retryable) {
        this.currentTimeout = initialTimeoutMs;
        this.maxRetries = maxNumRetries;
        this.backoffMultiplier = backoffMultiplier;
        this.retryable = retryable;
    }

    public boolean isRetryable() {
        return retryable;
    }
}
