/*
 * Lifecycle of a request: start begins it, and finish marks it done.
 */
package com.garvato.business.task;

public interface Request {
    void finish();

    void start();
}
