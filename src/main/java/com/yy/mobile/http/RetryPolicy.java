package com.yy.mobile.http;

/**
 * Decides whether a failed request is tried again and with what timeout.
 */
public interface RetryPolicy {

    int getCurrentTimeout();

    int getCurrentRetryCount();

    /** Prepares the next try; throws the error when no try is left. */
    void retry(RequestError error) throws RequestError;
}
