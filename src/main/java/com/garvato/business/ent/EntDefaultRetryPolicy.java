/*
 * A backoff policy with zero retries, so the first timeout throws.
 */
package com.garvato.business.ent;

public class EntDefaultRetryPolicy extends EntBackoffRetryPolicy {

    public EntDefaultRetryPolicy() {
        super(5000, 0, 0.5F, true);
    }
}
