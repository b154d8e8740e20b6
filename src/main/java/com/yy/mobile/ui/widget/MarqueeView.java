package com.yy.mobile.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * A one-line text that can scroll to the left. setContent sets the text; continueRoll starts the
 * scroll at the text speed (pixels per frame) and stopRoll puts the text back at the start. With
 * repeat type 2 the text comes in again from the right after it has left; with 0 it stops there.
 */
public class MarqueeView extends View {
    private static final long FRAME_MS = 16;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Runnable mRoll = this::roll;
    private String mContent = "";
    private float mOffset;
    private float mSpeed = 1f;
    private int mRepeatType;
    private boolean mRolling;

    public MarqueeView(Context context) {
        this(context, null);
    }

    public MarqueeView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MarqueeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mPaint.setTextSize(14 * getResources().getDisplayMetrics().scaledDensity);
    }

    public void setContent(String content) {
        mContent = content == null ? "" : content;
        mOffset = 0;
        invalidate();
    }

    public void setTextRGB(int color) {
        mPaint.setColor(color);
        invalidate();
    }

    public void setTextSpeed(float speed) {
        mSpeed = speed;
    }

    public void setRepetType(int repeatType) {
        mRepeatType = repeatType;
    }

    public void continueRoll() {
        if (!mRolling) {
            mRolling = true;
            postDelayed(mRoll, FRAME_MS);
        }
    }

    public void stopRoll() {
        mRolling = false;
        removeCallbacks(mRoll);
        mOffset = 0;
        invalidate();
    }

    private void roll() {
        if (!mRolling) {
            return;
        }
        mOffset -= mSpeed;
        float textWidth = mPaint.measureText(mContent);
        if (mOffset < -textWidth) {
            if (mRepeatType == 2) {
                mOffset = getWidth();
            } else {
                mRolling = false;
                invalidate();
                return;
            }
        }
        invalidate();
        postDelayed(mRoll, FRAME_MS);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        Paint.FontMetrics fm = mPaint.getFontMetrics();
        float baseline = (getHeight() - fm.bottom - fm.top) / 2;
        canvas.drawText(mContent, mOffset, baseline, mPaint);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        removeCallbacks(mRoll);
    }
}
