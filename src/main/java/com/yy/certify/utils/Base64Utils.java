package com.yy.certify.utils;

import android.util.Base64;

/** Base64 of the certification (android.util.Base64 flags). */
public final class Base64Utils {
    private Base64Utils() {
    }

    public static String encodeToString(byte[] data, int flags) {
        return Base64.encodeToString(data, flags);
    }
}
