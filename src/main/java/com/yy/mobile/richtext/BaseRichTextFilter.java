package com.yy.mobile.richtext;

import android.content.Context;
import android.text.Spannable;
import android.view.View;

import java.util.List;

/**
 * A rich text filter finds its kind of marker in a text (emoticons, @mentions, images, tickets,
 * ...) and sets spans over each one. Clicks on its spans go to the span click listener.
 */
public abstract class BaseRichTextFilter {

    /** Told when a span of the filter is clicked; info is what the span stands for. */
    public interface OnSpanClickListener {
        void onClick(View widget, Object info);
    }

    protected OnSpanClickListener mOnSpanClickListener;

    public void setSpanClickListener(OnSpanClickListener listener) {
        mOnSpanClickListener = listener;
    }

    /**
     * Sets the filter's spans on the text. The two numbers bound the result (a width and height for
     * images, a length for tickets); each filter says how it reads them.
     */
    public abstract void parseSpannable(Context context, Spannable spannable, int first, int second);

    /** As the 4-argument form, with data for the filter (such as @mention details). */
    public abstract void parseSpannable(Context context, Spannable spannable, int first, int second, Object extra);

    /** Sets each span over start..end of the text. */
    protected void setSpannable(List<Object> spans, Spannable spannable, int start, int end, int flags) {
        if (spans == null || start < 0 || end > spannable.length() || start > end) {
            return;
        }
        for (Object span : spans) {
            spannable.setSpan(span, start, end, flags);
        }
    }
}
