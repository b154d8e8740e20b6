/*
 * Image span that draws its drawable vertically centred in the line box. It also sets line metrics
 * so that the line is centred on the drawable. draw and getSize both work from the same drawable
 * bounds.
 */
package com.garvato.business.channel.chat;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

public class CenteredImageSpan extends ImageSpan {
    public CenteredImageSpan(Drawable b) {
        super(b);
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        Drawable b = getDrawable();
        canvas.save();
        // The offset is half the spare line height, added below top. For example, top 0, bottom 60
        // and drawable bounds bottom 40 give (60 - 40) / 2 + 0 = 10, using integer division.
        canvas.translate(x, (float) ((((bottom - top) - b.getBounds().bottom) / 2) + top));
        b.draw(canvas);
        canvas.restore();
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        Rect bounds = getDrawable().getBounds();
        if (fm != null) {
            // Line metrics centre the drawable around a point a quarter of the font height above the baseline
            Paint.FontMetricsInt fontMetrics = paint.getFontMetricsInt();
            int fontHeight = fontMetrics.bottom - fontMetrics.top;
            int drHeight = (bounds.bottom - bounds.top) / 2;
            int quarterFontHeight = fontHeight / 4;
            // Example: a font height of 40 and a drawable height of 48 give drHeight 24 and
            // quarter 10. So top and ascent become -34, and bottom and descent become 14.
            int descent = drHeight - quarterFontHeight;
            fm.top = fm.ascent = -(drHeight + quarterFontHeight);
            fm.bottom = descent;
            fm.descent = descent;
        }
        return bounds.right;
    }
}
