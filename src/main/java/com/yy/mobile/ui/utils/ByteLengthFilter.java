package com.yy.mobile.ui.utils;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * Limits an input to a number of bytes, counting a char that does not fit in one byte (Chinese and
 * the like) as two, as String.getCharacterNum() counts them: a limit of 40 holds 40 letters or
 * 20 Chinese chars.
 */
public class ByteLengthFilter implements InputFilter {
    private final int mMaxBytes;

    public ByteLengthFilter(int maxBytes) {
        mMaxBytes = maxBytes;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        int keep = mMaxBytes - (byteLength(dest, 0, dstart) + byteLength(dest, dend, dest.length()));
        if (keep <= 0) {
            return "";
        }
        int i = start;
        int len = 0;
        while (i < end) {
            int w = byteLength(source.charAt(i));
            if (len + w > keep) {
                break;
            }
            len += w;
            i++;
        }
        if (i == end) {
            // everything fits: keep the input as typed
            return null;
        }
        if (i > start && Character.isHighSurrogate(source.charAt(i - 1))) {
            i--;
        }
        return source.subSequence(start, i);
    }

    private static int byteLength(CharSequence s, int from, int to) {
        int len = 0;
        for (int i = from; i < to; i++) {
            len += byteLength(s.charAt(i));
        }
        return len;
    }

    private static int byteLength(char c) {
        return (char) (byte) c == c ? 1 : 2;
    }
}
