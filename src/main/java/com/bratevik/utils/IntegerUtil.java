package com.bratevik.utils;

/**
 * Unsigned reading of ints.
 */
public class IntegerUtil {

    /** The int read as an unsigned 32-bit value. */
    public static long getUnsignedInt(int value) {
        return value & 0xffffffffL;
    }
}
