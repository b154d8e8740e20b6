/*
 * Writes verbose debug logs with a CatonLogs# tag prefix, only while enabled is true.
 */
package com.garvato.common.utils.caton.log;

import android.util.Log;

/**
 * 卡顿调试日志
 */

public class CatonLogger {

    public static boolean enabled = false;

    public static void log(String tag, String msg) {
        if (enabled) Log.v("CatonLogs#" + tag, msg);
    }

}
