package com.yy.mobile.ui.widget.spannable;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

/**
 * Image span that places its drawable by the given vertical alignment (0 bottom, 1 baseline,
 * 2 centre of the line), then moves it leftPadding px right and topPadding px down.
 */
public class CustomImageSpan extends ImageSpan {
    private static final int ALIGN_CENTER = 2;

    private final int leftPadding;
    private final float topPadding;

    public CustomImageSpan(Drawable drawable, int verticalAlignment, int leftPadding, float topPadding) {
        super(drawable, verticalAlignment);
        this.leftPadding = leftPadding;
        this.topPadding = topPadding;
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        return super.getSize(paint, text, start, end, fm) + leftPadding;
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y,
                     int bottom, Paint paint) {
        Drawable drawable = getDrawable();
        int height = drawable.getBounds().height();
        float transY;
        if (mVerticalAlignment == ALIGN_CENTER) {
            transY = top + (bottom - top - height) / 2f;
        } else if (mVerticalAlignment == ALIGN_BASELINE) {
            transY = y - height;
        } else {
            transY = bottom - height;
        }
        canvas.save();
        canvas.translate(x + leftPadding, transY + topPadding);
        drawable.draw(canvas);
        canvas.restore();
    }
}
