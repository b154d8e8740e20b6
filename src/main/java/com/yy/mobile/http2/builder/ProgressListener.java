/*
 * Receives progress as a current amount and a total.
 */
package com.yy.mobile.http2.builder;

public interface ProgressListener {
    void onProgress(long progress, long total);
}
