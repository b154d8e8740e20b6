package com.yy.mobile.util;

import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

import java.util.Iterator;

/**
 * Null-safe string helpers: emptiness, parsing without exceptions, cutting names to a limit,
 * filtering characters.
 */
public class StringUtils {

    /** The colour search keys are highlighted in when the caller names none. */
    private static final int HIGHLIGHT_COLOR = Color.parseColor("#856FF7");

    private static final String ELLIPSIS = "...";

    /** Punctuation and symbols that names may not contain. */
    private static final String SPECIAL_CHARS =
            "[`~!@#$%^&*()+=|{}':;',\\[\\].<>/?！@#￥%…&*（）—+|{}【】‘；：”“’。，、？\\\\\"]";

    public static boolean isEmpty(CharSequence s) {
        return s == null || s.length() == 0;
    }

    public static boolean isNullOrEmpty(CharSequence s) {
        return isEmpty(s);
    }

    public static boolean isAllWhitespaces(String s) {
        if (s == null) {
            return true;
        }
        for (int i = 0; i < s.length(); i++) {
            if (!Character.isWhitespace(s.charAt(i))) {
                return false;
            }
        }
        return true;
    }

    public static boolean isAllDigits(String s) {
        if (isEmpty(s)) {
            return false;
        }
        for (int i = 0; i < s.length(); i++) {
            if (!Character.isDigit(s.charAt(i))) {
                return false;
            }
        }
        return true;
    }

    public static boolean equal(String a, String b) {
        return a == null ? b == null : a.equals(b);
    }

    public static boolean equal(String a, String b, boolean ignoreCase) {
        if (a == null || b == null) {
            return a == b;
        }
        return ignoreCase ? a.equalsIgnoreCase(b) : a.equals(b);
    }

    /** 0 when the text is not a number. */
    public static int safeParseInt(String s) {
        return safeParseInt(s, 10);
    }

    public static int safeParseInt(String s, int radix) {
        if (s == null) {
            return 0;
        }
        try {
            return Integer.parseInt(s.trim(), radix);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** 0 when the text is not a number. */
    public static long safeParseLong(String s) {
        if (s == null) {
            return 0;
        }
        try {
            return Long.parseLong(s.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public static String join(Iterable<?> items, String separator) {
        return join(items == null ? null : items.iterator(), separator);
    }

    public static String join(Iterator<?> items, String separator) {
        StringBuilder sb = new StringBuilder();
        while (items != null && items.hasNext()) {
            if (sb.length() > 0) {
                sb.append(separator);
            }
            sb.append(items.next());
        }
        return sb.toString();
    }

    /** The text cut to {@code limit} characters, with "..." after a cut; "" for null. */
    public static String getLimitString(String s, int limit) {
        if (s == null) {
            return "";
        }
        return s.length() <= limit ? s : s.substring(0, limit) + ELLIPSIS;
    }

    /**
     * The text cut to {@code limit} units, where a character outside ASCII (a Chinese character)
     * takes two units and any other one; "..." follows a cut. "" for null.
     */
    public static String getLimitLen(String s, int limit) {
        if (s == null) {
            return "";
        }
        int units = 0;
        for (int i = 0; i < s.length(); i++) {
            units += s.charAt(i) < 0x80 ? 1 : 2;
            if (units > limit) {
                return s.substring(0, i) + ELLIPSIS;
            }
        }
        return s;
    }

    /** Full-width letters, digits, signs and spaces turned into their half-width forms. */
    public static String narrow(String s) {
        if (s == null) {
            return null;
        }
        char[] chars = s.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            if (chars[i] == '\u3000') {
                chars[i] = ' ';
            } else if (chars[i] >= '\uFF01' && chars[i] <= '\uFF5E') {
                chars[i] = (char) (chars[i] - 0xFEE0);
            }
        }
        return new String(chars);
    }

    /** The text with its line breaks turned into spaces, so it reads as one line. */
    public static String replaceLine(String s) {
        if (s == null) {
            return null;
        }
        return s.replaceAll("\r\n|\r|\n", " ");
    }

    /** The text without emoji and other characters outside the basic plane. */
    public static String filterEmoji(String s) {
        if (s == null) {
            return null;
        }
        StringBuilder sb = new StringBuilder(s.length());
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            if (Character.isSurrogate(c)
                    || (c >= 0x2600 && c <= 0x27BF)
                    || (c >= 0xFE00 && c <= 0xFE0F)
                    || c == 0x200D) {
                continue;
            }
            sb.append(c);
        }
        return sb.toString();
    }

    /** The text without punctuation and symbols, trimmed. */
    public static String stringFilter(String s) {
        if (s == null) {
            return null;
        }
        return s.replaceAll(SPECIAL_CHARS, "").trim();
    }

    public static SpannableString getHighlightText(String text, String key) {
        return getHighlightText(text, key, HIGHLIGHT_COLOR);
    }

    /** The text with every occurrence of the key, ignoring case, drawn in the colour. */
    public static SpannableString getHighlightText(String text, String key, int color) {
        SpannableString span = new SpannableString(text == null ? "" : text);
        if (isEmpty(text) || isEmpty(key)) {
            return span;
        }
        String lower = text.toLowerCase();
        String lowerKey = key.toLowerCase();
        int from = 0;
        int index;
        while ((index = lower.indexOf(lowerKey, from)) >= 0) {
            span.setSpan(new ForegroundColorSpan(color), index, index + key.length(),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            from = index + key.length();
        }
        return span;
    }
}
