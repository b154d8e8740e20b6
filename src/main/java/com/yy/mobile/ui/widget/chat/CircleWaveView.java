package com.yy.mobile.ui.widget.chat;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Draws concentric circles that grow from the initial to the max radius and fade out, one new
 * circle at most every mSpeed ms.
 */
public class CircleWaveView extends View {

    private boolean mIsRunning;
    private float mInitialRadius;
    private float mMaxRadius;
    private float mMaxRadiusRate = 0.85f;
    private Paint mPaint;
    private long mDuration = 1600;
    private long mLastCreateTime;
    private int mSpeed = 400;
    private List<Circle> mCircleList = new ArrayList<Circle>();
    private Interpolator mInterpolator;
    private boolean mMaxRadiusSet;

    public CircleWaveView(Context context) {
        super(context);
        init();
    }

    public CircleWaveView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        mInterpolator = new LinearInterpolator();
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    }

    /**
     * Define the duration of a radar animation, during this period of time, the
     * outermost circle finish the radiation
     *
     * @param duration Duration of millisecond
     */
    public void setDuration(long duration) {
        this.mDuration = duration;
    }

    /**
     * Define the radiation area, default is 0
     * i.e, default center point of the circle
     *
     * @param radius non-negative radius, 0 means from the center start radiating
     */
    public void setInitialRadius(float radius) {
        this.mInitialRadius = radius;
    }

    /**
     * <p>Define what interpolator will be used. Radius change</p>
     *
     * @param interpolator Used to interpolate between min radius and
     *                     max radius
     */
    public void setInterpolator(Interpolator interpolator) {
        this.mInterpolator = interpolator;

        if (this.mInterpolator == null) {
            this.mInterpolator = new LinearInterpolator();
        }
    }

    /**
     * Define the max radius of CircleWave
     * While this parameter is given,
     * the default "Minimum edge length of the View * maxRadiusRatio" is not calculated
     *
     * @param maxRadius maxRadius Max radius
     */
    public void setMaxRadius(float maxRadius) {
        this.mMaxRadius = maxRadius;
        mMaxRadiusSet = true;
    }

    /**
     * Define the max radius of CircleWave
     * When {@code setMaxRadius(maxRadius)} is invoked, this parameter will not take effect
     *
     * @param ratio Ratio of the View
     */
    public void setMaxRadiusRate(float ratio) {
        this.mMaxRadiusRate = ratio;
    }

    /**
     * Define start radiation interval, at least,
     * namely: initiation of each time a "circle wave" of the time interval
     *
     * @param millisecond Interval millisecond
     */
    public void setSpeed(int millisecond) {
        mSpeed = millisecond;
    }

    /**
     * Set CircleWaveView paint style
     *
     * @param style <p>{@link Paint.Style#FILL} : draw only inside,
     *              no border<br/>
     *              {@link Paint.Style#STROKE} : draw only border<br/>
     *              {@link Paint.Style#FILL_AND_STROKE} : draw inside and border.</p>
     */
    public void setStyle(Paint.Style style) {
        mPaint.setStyle(style);
    }

    /**
     * @param color Color of CircleWave
     */
    public void setColor(int color) {
        mPaint.setColor(color);
    }

    /**
     * Start CircleWaveView
     */
    public void start() {
        if (!mIsRunning) {
            mIsRunning = true;
            mCreateCircle.run();
        }
    }

    /**
     * Stop,namely, stop creating new CircleWave,
     * still exist CircleWave will continue diffusion until they disappear completely.
     * if need stop immediately, please invoke {@link #stopImmediately()} .
     */
    public void stop() {
        this.mIsRunning = false;
    }

    /**
     * Stop immediately.
     */
    public void stopImmediately() {
        mIsRunning = false;
        mCircleList.clear();
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Iterator<Circle> iterator = mCircleList.iterator();
        while (iterator.hasNext()) {
            Circle input = iterator.next();
            float radius = input.getCurrentRadius();
            // Circles older than mDuration are dropped; redrawing keeps going while any remain,
            // even after stop().
            if (System.currentTimeMillis() - input.mCreateTime < mDuration) {
                mPaint.setAlpha(input.getAlpha());
                canvas.drawCircle(getWidth() / 2, getHeight() / 2, radius, mPaint);
            } else {
                iterator.remove();
            }
        }
        if (mCircleList.size() > 0) {
            postInvalidateDelayed(10);
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        if (!mMaxRadiusSet) {
            // Unless a max radius was set explicitly, it follows the smaller side, e.g. 200x300 at
            // 0.85 gives 85.
            mMaxRadius = Math.min(w, h) * mMaxRadiusRate / 2.0F;
        }
    }

    private void newCircle() {
        long currentTime = System.currentTimeMillis();
        // Guards against creating circles faster than mSpeed if the runnable is run early.
        if (currentTime - mLastCreateTime < mSpeed) {
            return;
        }

        Circle circle = new Circle();
        mCircleList.add(circle);
        invalidate();
        mLastCreateTime = currentTime;
    }

    /**
     * Reposts itself every mSpeed ms while running; start() kicks it off only once.
     */
    private Runnable mCreateCircle = new Runnable() {

        @Override
        public void run() {
            if (mIsRunning) {
                newCircle();
                postDelayed(mCreateCircle, mSpeed);
            }
        }
    };

    private class Circle {

        private long mCreateTime;

        Circle() {
            mCreateTime = System.currentTimeMillis();
        }

        /**
         * Alpha falls from 200 to 0 as the radius nears the max. A max radius equal to the initial
         * one makes the divisor zero.
         */
        int getAlpha() {
            float flRadius = getCurrentRadius();
            float percent = (flRadius - mInitialRadius) / (mMaxRadius - mInitialRadius);
            return (int) (200F - (200F * mInterpolator.getInterpolation(percent)));
        }

        float getCurrentRadius() {
            // Fraction of mDuration elapsed, from 0 to just below 1 while drawn.
            float percent = ((System.currentTimeMillis() - mCreateTime) * 1.0f / mDuration);
            return mInitialRadius + (mInterpolator.getInterpolation(percent) * (mMaxRadius - mInitialRadius));
        }
    }
}
