package com.duowan.mobile.mediaproxy;

/**
 * Hands a statistics row to the native media library, which reports it.
 */
public class PushDataToHiidoStat {
    public static native void nativePushDataToHiidoStat(String tableName, String params);
}
