package com.yy.mobile.richtext;

import android.text.InputFilter;
import android.text.Spanned;

import com.yy.mobile.util.log.MLog;

/**
 * Rejects an edit unless the text it would produce parses as an int between min and
 * max, bounds in either order and inclusive.
 */
public class InputFilterNumberRange implements InputFilter {


    /**
     * The min
     */
    private float min;

    /**
     * The Max
     */
    private float max;


    public InputFilterNumberRange(float min, float max) {
        this.min = min;
        this.max = max;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        try {
            // The new source replaces dest between dstart and dend, giving the text that would
            // result. Non-integer text, an empty result or an int overflow throws here.
            float input = Integer.parseInt(dest.subSequence(0, dstart).toString()
                    + source.subSequence(start, end).toString()
                    + dest.subSequence(dend, dest.length()).toString());
            if (isInRange(min, max, input)) {
                return null;
            }
        } catch (NumberFormatException nfe) {
            MLog.debug("InputFilterNumberRange","filter ex: %s",nfe);
        }
        // Returning "" drops the new characters; null keeps them.
        return "";
    }

    private boolean isInRange(float a, float b, float c) {
        return b > a ? c >= a && c <= b : c >= b && c <= a;
    }
}
