/*
 * Shrinks the text of a TextView until it fits on one line within the view's width. It recomputes
 * on every text change and whenever the width changes. Each pass measures with a copy of the
 * view's paint and then applies the final size in pixels.
 */
package com.yy.mobile.ui.widget;

import android.content.Context;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.TextView;

public class ScaleTextView extends TextView {
    Context mContext;
   
    public ScaleTextView(Context context) {
        super(context);
        this.mContext = context;
    }

    public ScaleTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;
    }

    public ScaleTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.mContext = context;
    }

    //调整textview字体大小
    private void adjustTvTextSize(TextView tv, int defWidth, String text) {
        // Usable width is the view width minus both paddings and a 10 px margin; for example 200 -
        // 16 - 16 - 10 = 158.
        int viewDefaultWidth = defWidth - tv.getPaddingLeft() - tv.getPaddingRight() - 10;

        // Before layout getWidth() is 0, so text set during inflation leaves the size unchanged
        // here.
        if (viewDefaultWidth <= 0) {
            return;
        }
        // Trial sizes go to a copied paint, so the view's own paint changes only once, when the
        // final size is known.
        TextPaint textPaintClone = new TextPaint(tv.getPaint());
        float size = textPaintClone.getTextSize();
        // The loop starts from the current size and steps down 1 px at a time, so it can shrink
        // the text or leave it as is but never enlarges it.
        while (textPaintClone.measureText(text) > viewDefaultWidth) {
            size = size - 1;
            textPaintClone.setTextSize(size);
        }
        // Paint text size is in pixels, so the pixel unit keeps the measured size exact.
        tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
    }

   
    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Only a width change affects the fit, so height-only changes are skipped.
        if (w != oldw) {
            adjustTvTextSize(this, getWidth(), getText().toString());
        }
    }

   
    @Override
    protected void onTextChanged(final CharSequence text, final int start,
            final int before, final int after) {
        super.onTextChanged(text, start, before, after);
        adjustTvTextSize(this, getWidth(), text.toString());
    }
}
