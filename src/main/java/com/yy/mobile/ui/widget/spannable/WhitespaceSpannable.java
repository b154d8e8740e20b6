/*
 * Reserves a blank horizontal gap of a given width inside styled text by handing the span a
 * transparent drawable.
 */
package com.yy.mobile.ui.widget.spannable;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.text.style.DynamicDrawableSpan;

/**
 * 占位符
 *
 */
public class WhitespaceSpannable extends DynamicDrawableSpan {

    private float mSpaceWidth = 0f;


    public WhitespaceSpannable(float width){
        this.mSpaceWidth = width;
    }

    @Override
    public Drawable getDrawable() {
        Drawable drawable = new ColorDrawable(Color.parseColor("#00000000"));
        // Zero height, so only the width, truncated to an int, takes up space.
        drawable.setBounds(0, 0, (int) mSpaceWidth, 0);
        return drawable;
    }


}
