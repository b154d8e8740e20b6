package com.yy.mobile.richtext;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.text.style.ReplacementSpan;
import android.view.View;

import androidx.core.content.ContextCompat;

/**
 * Base of the ticket filters: a ticket (a channel or group link written in the text) is drawn as
 * a label on a rounded badge in the filter's colour, and clicking it reports its TicketClickSpan.
 */
public abstract class AirTicketFilter extends BaseRichTextFilter {

    /** The colour resource of the badge. */
    protected final int colorId;

    protected Drawable ticketDrawable;

    public AirTicketFilter(int colorId) {
        this.colorId = colorId;
    }

    /** The badge behind the ticket label. */
    protected Drawable getTicketDrawable(Context context) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(ContextCompat.getColor(context, colorId));
        drawable.setCornerRadius(8 * context.getResources().getDisplayMetrics().density);
        return drawable;
    }

    /** Draws the label, cut to maxLength characters, on the badge. */
    public static class AirTicketSpan extends ReplacementSpan {
        private final Drawable background;
        private final String label;

        public AirTicketSpan(Drawable background, String label, int maxLength) {
            this.background = background;
            this.label = label.length() > maxLength ? label.substring(0, Math.max(maxLength, 0)) : label;
        }

        @Override
        public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
            return (int) (paint.measureText(label) + paint.getTextSize());
        }

        @Override
        public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y,
                         int bottom, Paint paint) {
            int width = getSize(paint, text, start, end, null);
            if (background != null) {
                background.setBounds((int) x, top, (int) x + width, bottom);
                background.draw(canvas);
            }
            canvas.drawText(label, x + paint.getTextSize() / 2, y, paint);
        }
    }

    /** The click part of a ticket; the listener gets the span itself. */
    public class TicketClickSpan extends ClickableSpan {

        @Override
        public void onClick(View widget) {
            if (mOnSpanClickListener != null) {
                mOnSpanClickListener.onClick(widget, this);
            }
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            ds.setUnderlineText(false);
        }
    }
}
