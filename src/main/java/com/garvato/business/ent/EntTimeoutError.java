/*
 * Error passed to the retry policy when a reply is late, and sent to clients through onError once
 * retries are exhausted.
 */
package com.garvato.business.ent;

public class EntTimeoutError extends EntError {
    public EntTimeoutError() {
    }

    public EntTimeoutError(String detailMessage) {
        super(detailMessage);
    }

    public EntTimeoutError(String detailMessage, Throwable throwable) {
        super(detailMessage, throwable);
    }

    public EntTimeoutError(Throwable throwable) {
        super(throwable);
    }
}
