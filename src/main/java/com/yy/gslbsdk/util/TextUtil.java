package com.yy.gslbsdk.util;

public final class TextUtil {
    private TextUtil() {
    }

    /** The text with surrounding blanks removed (null stays null). */
    public static String convert(String text) {
        return text == null ? null : text.trim();
    }
}
