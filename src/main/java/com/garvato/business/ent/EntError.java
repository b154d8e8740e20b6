/*
 * Checked exception for failed ent requests, which retry policies rethrow when retries run out.
 */
package com.garvato.business.ent;

public class EntError extends Exception {
    public EntError() {
    }

    public EntError(String detailMessage) {
        super(detailMessage);
    }

    public EntError(String detailMessage, Throwable throwable) {
        super(detailMessage, throwable);
    }

    public EntError(Throwable throwable) {
        super(throwable);
    }
}
