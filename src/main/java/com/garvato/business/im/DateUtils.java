package com.garvato.business.im;

/**
 * Time helpers of the IM messages.
 */
class DateUtils {

    /** The device's current time in milliseconds. */
    static long getLocalCurrentTimeInMillis() {
        return System.currentTimeMillis();
    }
}
