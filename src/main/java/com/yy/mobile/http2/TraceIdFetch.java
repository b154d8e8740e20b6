/*
 * Builds an id from a random UUID joined by "-" to the current epoch milliseconds.
 */
package com.yy.mobile.http2;

import java.util.UUID;

public class TraceIdFetch {
    public static String fetchUUID() {
        return UUID.randomUUID() + "-" + System.currentTimeMillis();
    }
}
