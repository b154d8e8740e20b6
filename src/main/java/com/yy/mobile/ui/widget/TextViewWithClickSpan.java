package com.yy.mobile.ui.widget;

import android.content.Context;
import android.text.method.LinkMovementMethod;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * A TextView whose clickable spans (mentions, topics in a moment's text) take taps.
 */
public class TextViewWithClickSpan extends TextView {
    public TextViewWithClickSpan(Context context) {
        this(context, null);
    }

    public TextViewWithClickSpan(Context context, AttributeSet attrs) {
        super(context, attrs);
        setMovementMethod(LinkMovementMethod.getInstance());
    }
}
