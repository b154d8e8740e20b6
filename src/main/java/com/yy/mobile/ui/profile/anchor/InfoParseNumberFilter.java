package com.yy.mobile.ui.profile.anchor;

import android.text.style.ClickableSpan;
import android.view.View;

import com.yy.mobile.richtext.BaseRichTextFilter;

/**
 * Base of the filters that find links in a profile text and make each a clickable span; a click
 * goes to the span click listener with the span itself.
 */
public abstract class InfoParseNumberFilter extends BaseRichTextFilter {

    public class InfoParseNumberFilterClickListener extends ClickableSpan {

        @Override
        public void onClick(View widget) {
            if (mOnSpanClickListener != null) {
                mOnSpanClickListener.onClick(widget, this);
            }
        }
    }
}
