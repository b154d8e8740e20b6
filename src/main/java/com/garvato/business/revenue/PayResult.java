/*
 * Immutable payment outcome; the one-argument constructor stores an empty message, so message is
 * never null when built that way.
 */
package com.garvato.business.revenue;

import com.yy.mobile.util.DontProguardClass;

@DontProguardClass
public class PayResult {
    public final String message;
    public final boolean isSuccess;

    public PayResult(boolean isSuccess) {
        this("", isSuccess);
    }

    public PayResult(String message, boolean isSuccess) {
        this.message = message;
        this.isSuccess = isSuccess;
    }
}
