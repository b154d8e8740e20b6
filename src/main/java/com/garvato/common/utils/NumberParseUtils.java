/*
 * Parses decimal strings to int or Long, returning zero instead of throwing for empty, null or
 * malformed input.
 */
package com.garvato.common.utils;

import android.text.TextUtils;

import com.yy.mobile.util.log.MLog;

/**
 * 数学工具类
 *
 */
public class NumberParseUtils {

    /**
     * String转换为int的工具类
     *
     * @param str 字符串
     * @return 转化后的int
     */
    public static int parseIntSafe(String str) {
        if (TextUtils.isEmpty(str)) {
            return 0;
        }

        try {
            // Out-of-range values fail here too: "3000000000" is logged and gives 0.
            return Integer.parseInt(str);
        } catch (Exception e) {
            MLog.info("MathUtils", e.getMessage());
            return 0;
        }
    }


    public static Long parseLongSafe(String str) {
        if (TextUtils.isEmpty(str)) {
            return Long.valueOf(0);
        }

        try {
            // The primitive result is autoboxed; an input such as "12abc" is logged and gives 0L.
            return Long.parseLong(str);
        } catch (Exception e) {
            MLog.info("MathUtils", e.getMessage());
            return Long.valueOf(0);
        }
    }
}
