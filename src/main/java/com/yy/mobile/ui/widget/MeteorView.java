package com.yy.mobile.ui.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

/**
 * The backdrop of the call entrance: a meteor streaks across the view from the top right to the
 * bottom left, once per period, from startAnim until stopAnim.
 */
public class MeteorView extends View {
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private ValueAnimator mAnimator;
    private float mProgress = -1f;

    public MeteorView(Context context) {
        super(context);
        init();
    }

    public MeteorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public MeteorView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        mPaint.setColor(Color.WHITE);
        mPaint.setStrokeCap(Paint.Cap.ROUND);
    }

    public void startAnim(Context context, long period) {
        stopAnim();
        mPaint.setStrokeWidth(2 * context.getResources().getDisplayMetrics().density);
        mAnimator = ValueAnimator.ofFloat(0f, 1f);
        mAnimator.setDuration(period);
        mAnimator.setRepeatCount(ValueAnimator.INFINITE);
        mAnimator.setInterpolator(new LinearInterpolator());
        mAnimator.addUpdateListener(animation -> {
            mProgress = (float) animation.getAnimatedValue();
            invalidate();
        });
        mAnimator.start();
    }

    public void stopAnim() {
        if (mAnimator != null) {
            mAnimator.cancel();
            mAnimator = null;
        }
        mProgress = -1f;
        invalidate();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        stopAnim();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mProgress < 0) {
            return;
        }
        float headX = getWidth() * (1f - mProgress);
        float headY = getHeight() * mProgress;
        float tail = Math.min(getWidth(), getHeight()) / 6f;
        mPaint.setAlpha((int) (255 * (1f - mProgress)));
        canvas.drawLine(headX, headY, headX + tail, headY - tail, mPaint);
    }
}
