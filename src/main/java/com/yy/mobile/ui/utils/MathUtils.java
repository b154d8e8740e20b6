/*
 * Parses decimal strings to int or Long, returning 0 for null, empty or unparsable input such as
 * "12a" or a value past the type's range, and logging the parse failure's message.
 */
package com.yy.mobile.ui.utils;

import android.text.TextUtils;

import com.yy.mobile.util.log.MLog;

public class MathUtils {

    public static int parseInt(String num) {
        if (TextUtils.isEmpty(num)) {
            return 0;
        }

        try {
            return Integer.parseInt(num);
        } catch (Exception e) {
            MLog.info("MathUtils", e.getMessage());
            return 0;
        }
    }

	public static Long parseLong(String num) {
		if (TextUtils.isEmpty(num)) {
			return 0L;
		}
		
		try {
			return Long.parseLong(num);
		} catch (Exception e) {
			MLog.info("MathUtils", e.getMessage());
			return 0L;
		}
	}
}
