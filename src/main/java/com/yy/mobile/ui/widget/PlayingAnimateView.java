package com.yy.mobile.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * The "now playing" mark of a song row: three bars that rise and fall while flipping
 * (startFlip) and stand still after endFlip.
 */
public class PlayingAnimateView extends View {
    private static final long FRAME_MS = 150;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Runnable mTick = this::tick;
    private boolean mFlipping;
    private int mFrame;

    public PlayingAnimateView(Context context) {
        this(context, null);
    }

    public PlayingAnimateView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PlayingAnimateView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mPaint.setColor(Color.rgb(0x33, 0x99, 0xFF));
    }

    public void startFlip() {
        if (!mFlipping) {
            mFlipping = true;
            postDelayed(mTick, FRAME_MS);
        }
    }

    public void endFlip() {
        mFlipping = false;
        removeCallbacks(mTick);
        mFrame = 0;
        invalidate();
    }

    private void tick() {
        if (!mFlipping) {
            return;
        }
        mFrame++;
        invalidate();
        postDelayed(mTick, FRAME_MS);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int w = getWidth();
        int h = getHeight();
        float barWidth = w / 5f;
        for (int i = 0; i < 3; i++) {
            float level = mFlipping ? 0.3f + 0.7f * (((mFrame + i * 2) % 5) / 4f) : 0.5f;
            float left = barWidth * (2 * i);
            canvas.drawRect(left, h * (1 - level), left + barWidth, h, mPaint);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (mFlipping) {
            removeCallbacks(mTick);
            postDelayed(mTick, FRAME_MS);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        removeCallbacks(mTick);
    }
}
