package com.duowan.mobile.utils;

public class UnsignedUtils {

    /**
     * Reads the 32 bits of value as an unsigned number, e.g. -1 gives 4294967295.
     */
    public static long toUnsignedLong(int value) {
        return value & 0xFFFFFFFFL;
    }
}
