/*
 * Inline text span that draws the current frame of an AnimatedGifDrawable and advances it on a
 * timer. The constructor starts a task on the drawable's handler. Each run moves to the next frame
 * and reposts itself after that frame's duration, so frames keep cycling until stop clears the
 * handler. getSize reports the frame's right edge as the width and sets the font metrics to
 * exactly the frame's height above the baseline.
 */
package com.yy.mobile.util.gif;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.style.DynamicDrawableSpan;

import com.yy.mobile.util.log.MLog;

public class AnimatedImageSpan extends DynamicDrawableSpan {
    public int position;

    // 按当前帧的时长循环切换gif帧
    Runnable task = new Runnable() {
        @Override
        public void run() {
            if (mDrawable == null) {
                MLog.debug(this, "mDrawable==null");
                return;
            }
            mDrawable.nextFrame();
            // The duration is read after advancing, so the delay matches the frame now shown.
            mDrawable.getHandler().postDelayed(this, mDrawable.getFrameDuration());
        }
    };

    private AnimatedGifDrawable mDrawable;

    public AnimatedImageSpan(AnimatedGifDrawable drawable) {
        if (drawable == null) {
            return;
        }
        mDrawable = drawable;
        start();
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom,
                     Paint paint) {
        Drawable drawable = getDrawable();
        if (drawable == null) {
            return;
        }
        canvas.save();
        // Bottom-aligns the frame on the line; with ALIGN_BASELINE it is raised by the font's
        // descent so it rests on the baseline.
        int transY = bottom - drawable.getBounds().bottom;
        if (mVerticalAlignment == ALIGN_BASELINE) {
            transY -= paint.getFontMetricsInt().descent;
        }
        canvas.translate(x, transY);
        drawable.draw(canvas);
        canvas.restore();
    }

    @Override
    public Drawable getDrawable() {
        if (mDrawable == null) {
            return null;
        }
        return mDrawable.getDrawable();
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        Drawable drawable = getDrawable();
        if (drawable == null) {
            return 0;
        }
        Rect rect = drawable.getBounds();
        if (fm != null) {
            fm.ascent = -rect.bottom;
            fm.descent = 0;
            fm.top = fm.ascent;
            fm.bottom = 0;
        }
        return rect.right;
    }

    public void start() {
        // Removing before posting keeps a repeated start from running two chains at once. Requires
        // a non-null drawable.
        mDrawable.getHandler().removeCallbacks(task);
        mDrawable.getHandler().post(task);
    }

    public void stop() {
        if (mDrawable != null) {
            mDrawable.stop();
        }
    }
}
