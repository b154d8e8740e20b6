package com.garvato.business.im;

import com.yy.mobile.http.RequestError;
import com.yy.mobile.http.RetryPolicy;
import com.yy.mobile.util.log.MLog;

/**
 * Retry policy whose timeout grows by a fixed multiplier after each failure. With maxRetryCount N,
 * retry() rethrows on the (N+1)th call, so N retries are allowed.
 */
public class ImRetryPolicy implements RetryPolicy {

    /** The current timeout. */
    private int currentTimeout;

    /** The current retry count. */
    private int retryCount;

    /** The maximum number of retries. */
    private final int maxRetryCount;

    /** The backoff multiplier for the policy. */
    private final float backoffMultiplier;

    /**
     * Constructs a new retry policy.
     *
     * @param initialTimeout  The initial timeout for the policy.
     * @param maxRetryCount   The maximum number of retries.
     * @param backoffMultiplier Backoff multiplier for the policy.
     */
    public ImRetryPolicy(int initialTimeout, int maxRetryCount, float backoffMultiplier) {
        this.currentTimeout = initialTimeout;
        this.maxRetryCount = maxRetryCount;
        this.backoffMultiplier = backoffMultiplier;
    }

    /**
     * Returns true if this policy has attempts remaining, false otherwise.
     */
    protected boolean hasRetriesLeft() {
        // Uses <= because retry() increments the count before this check. With max 2, calls one
        // and two pass and call three gets count 3 and fails.
        return (retryCount <= maxRetryCount);
    }

    @Override
    public int getCurrentRetryCount() {
        return retryCount;
    }

    @Override
    public int getCurrentTimeout() {
        return currentTimeout;
    }

    /**
     * Prepares for the next retry by applying a backoff to the timeout.
     */
    @Override
    public void retry(RequestError error) throws RequestError {
        MLog.info("ImRetryPolicy", "ImRetryPolicy retry");

        retryCount++;
        // The timeout grows before the limit check, so it also grows on the final call that
        // throws. For example, 1000 ms with multiplier 1.0 becomes 2000, then 4000.
        currentTimeout += currentTimeout * backoffMultiplier;
        if (!hasRetriesLeft()) {
            throw error;
        }
    }
}
