/*
 * Marks a whole spannable as one clickable span carrying its text, and weakly remembers the last
 * spannable parsed so getSpannable can return it; clicks go to the inherited span listener.
 */
package com.yy.mobile.richtext;

import android.content.Context;
import android.text.Spannable;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import java.lang.ref.WeakReference;

/**
 * 富文本中，纯文字处理
 *
 */
public class TextFilter extends BaseRichTextFilter {

    /**
     * Starts empty so getSpannable returns null before any parse; the weak reference does not keep
     * the text alive.
     */
    private WeakReference<Spannable> spannableWeakReference = new WeakReference<Spannable>(null);

    public Spannable getSpannable(){
        return spannableWeakReference.get();
    }

    @Override
    public void parseSpannable(Context context, Spannable spannable, int start, int end) {
        parseSpannable(context, spannable, start, end, null);
    }

    @Override
    public void parseSpannable(Context context, Spannable spannable, int start, int end, Object extraData) {
        // The start and end arguments are ignored; the span always covers the full text.
        spannable.setSpan(new TextClickSpan(spannable.toString()), 0, spannable.toString().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableWeakReference = new WeakReference<Spannable>(spannable);
    }

    public class TextClickSpan extends ClickableSpan {
        private String msg;

        public TextClickSpan(String msg) {
            this.msg = msg;
        }

        public String getMsg() {
            return msg;
        }

        @Override
        public void onClick(View widget) {
            // With no listener set, clicks are dropped.
            if (mOnSpanClickListener != null) {
                mOnSpanClickListener.onClick(widget, this);
            }
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            // Removes the default link underline.
            ds.setUnderlineText(false);

        }
    }

}
