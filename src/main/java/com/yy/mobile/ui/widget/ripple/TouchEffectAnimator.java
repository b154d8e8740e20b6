package com.yy.mobile.ui.widget.ripple;

import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.view.MotionEvent;
import android.view.View;

/**
 * Draws a touch effect on a view: a ripple circle growing from the touch point, or a plain
 * highlight when the ripple is off, clipped to a rounded rect.
 */
public class TouchEffectAnimator {
    private final View mView;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path mClipPath = new Path();
    private boolean mHasRippleEffect;
    private int mEffectColor;
    private int mAnimDuration = 300;
    private float mClipRadius;
    private float mDownX;
    private float mDownY;
    private float mRadius;
    private int mAlpha;
    private ValueAnimator mAnimator;

    public TouchEffectAnimator(View view) {
        mView = view;
    }

    public void setHasRippleEffect(boolean hasRippleEffect) {
        mHasRippleEffect = hasRippleEffect;
    }

    public void setEffectColor(int effectColor) {
        mEffectColor = effectColor;
    }

    public void setAnimDuration(int animDuration) {
        mAnimDuration = animDuration;
    }

    public void setClipRadius(float clipRadius) {
        mClipRadius = clipRadius;
    }

    public void onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = event.getX();
                mDownY = event.getY();
                start();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mAnimator == null || !mAnimator.isRunning()) {
                    mAlpha = 0;
                    mView.invalidate();
                }
                break;
            default:
                break;
        }
    }

    private void start() {
        if (mAnimator != null) {
            mAnimator.cancel();
        }
        final float maxRadius = (float) Math.hypot(mView.getWidth(), mView.getHeight());
        mAnimator = ValueAnimator.ofFloat(0f, 1f);
        mAnimator.setDuration(mAnimDuration);
        mAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float fraction = (float) animation.getAnimatedValue();
                mRadius = maxRadius * fraction;
                mAlpha = (int) (255 * (1 - fraction));
                mView.invalidate();
            }
        });
        mAnimator.start();
    }

    public void onDraw(Canvas canvas) {
        if (mAlpha <= 0) {
            return;
        }
        mPaint.setColor(mEffectColor);
        mPaint.setAlpha(mAlpha * android.graphics.Color.alpha(mEffectColor) / 255);
        canvas.save();
        mClipPath.reset();
        mClipPath.addRoundRect(new RectF(0, 0, mView.getWidth(), mView.getHeight()), mClipRadius, mClipRadius, Path.Direction.CW);
        canvas.clipPath(mClipPath);
        if (mHasRippleEffect) {
            canvas.drawCircle(mDownX, mDownY, mRadius, mPaint);
        } else {
            canvas.drawRect(0, 0, mView.getWidth(), mView.getHeight(), mPaint);
        }
        canvas.restore();
    }
}
