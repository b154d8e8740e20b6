/*
 * Draws a circular countdown made of a white disc, a full rim ring, a progress arc and a centred
 * "Ns" label. A ValueAnimator sweeps the arc from 0 to 360 degrees over mDefaultCount seconds.
 * start() launches the animator together with a one-second Runnable that reposts itself, advances
 * mCount, updates the label and reports each tick and the final time-out to an OnCountDownListner.
 * stop() clears the running flag, any pending ticks and a running animator. Bounds and paints are
 * computed in onSizeChanged from the view size, attributes and padding, and onDraw only reads
 * those cached values.
 */
package com.yy.mobile.ui.widget.home;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

import com.almefen.zhuiyin.R;

public class ProgressWheel extends View {
    /**
     * Checked at the start of each tick, so that after stop() a tick that still executes neither
     * updates the label nor reposts itself.
     */
    private boolean mIsRunning;
    /**
     * Countdown callbacks: onUpate receives the elapsed seconds on each tick below mDefaultCount,
     * and onTimeOut fires once, on the tick where the count equals mDefaultCount.
     */
    public interface OnCountDownListner {
        void onUpate(int count);

        void onTimeOut();
    }

    /**
     * PROPERTY ATTRIBUTES, WITH DEFAULTS
     */

    private float mBarWidth = 24f;


    private float mCountTextSize = 48f;

    /**
     * CANVAS BOUNDS
     */
    private int layoutHeight = 0;
    private int layoutWidth = 0;

    private float mMarginBtwTexts = 20f;

    /**
     * COLORS
     */
    private int mProgressColor = 0xFF00FF00;
    private int mRimColor = 0xEEEEEEEE;
    private int mCountTextColor = 0xFF000000;
    private int mDefTextColor = 0xFF000000;

    /**
     * PADDING
     */
    private int paddingTop = 5;
    private int paddingBottom = 5;
    private int paddingLeft = 5;
    private int paddingRight = 5;

    private RectF mBgBounds = new RectF();
    private RectF mRimBounds = new RectF();
    private RectF mProgressBounds = new RectF();

    /**
     * PAINTS
     */
    private Paint mBgPaint;

    private Paint mCirclePaint;

    private Paint mBarPaint;

    private TextPaint mCountTextPaint;

    /**
     * OTHER
     */
    private float mPercentage;

    private String mCountText="20s";

    /**
     * Length of the countdown in seconds; it sets both the number of ticks and the animator
     * duration, so 30 gives 30000 ms.
     */
    private int mDefaultCount=30;

    /**
     * Seconds elapsed; start() resets it to 0 and each tick increments it once.
     */
    private int mCount=0;

    private OnCountDownListner mOnCountDownListner;

    private ValueAnimator mValueAnimator;

    /**
     * Font-metrics bottom of the count text, added to the vertical centre to place the text
     * baseline.
     */
    private float mCountTextHeight;
    private float mCountTextWidth;
    /**
     * Below mDefaultCount, each tick shows the count, reposts itself a second later and notifies
     * the listener. At mDefaultCount it only reports the time-out, and because nothing reposts,
     * the chain ends. With 30, ticks show 0s to 29s and the time-out arrives on the 31st tick,
     * about 30 s after start().
     */
    private Runnable mCountDownRunnale=new Runnable() {
        @Override
        public void run() {
            if (!mIsRunning){
                return;
            }
            if(mCount<mDefaultCount){
                mCountText=mCount+"s";
                invalidate();
                postDelayed(mCountDownRunnale,1000);
                if (mOnCountDownListner!=null){
                    mOnCountDownListner.onUpate(mCount);
                }
            }else {
                if(mCount==mDefaultCount&&mOnCountDownListner!=null){
                    mOnCountDownListner.onTimeOut();
                }
            }
            // The increment comes after the check, so each label shows the value the tick started
            // with.
            mCount++;
        }
    };

    /**
     * The paints are created before init() because setupPaints() and onDraw use them without null
     * checks; the other two constructors follow the same order.
     */
    public ProgressWheel(Context context) {
        super(context);
        mBgPaint = new Paint();
        mCirclePaint = new Paint();
        mBarPaint = new Paint();
        mCountTextPaint = new TextPaint();
        init(null,0);
    }

    public ProgressWheel(Context context, AttributeSet attrs) {
        super(context, attrs);
        mBgPaint = new Paint();
        mCirclePaint = new Paint();
        mBarPaint = new Paint();
        mCountTextPaint = new TextPaint();
        init(attrs,0);
    }

    public ProgressWheel(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mBgPaint = new Paint();
        mCirclePaint = new Paint();
        mBarPaint = new Paint();
        mCountTextPaint = new TextPaint();
        init(attrs,defStyle);
    }

    /**
     * Reads the styled attributes and initializes the text paint
     */
    private void init(AttributeSet attrs,int defStyleAttr){


        // Attributes are read by index from the ProgressWheel styleable, and each one falls back
        // to the field's current value when absent; recycle() releases the TypedArray once reading
        // is done.
        final TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.ProgressWheel, defStyleAttr, 0);
        // The count is overwritten only when that attribute is present.
        if (a.hasValue(1)){
            mDefaultCount =a.getInt(1, mDefaultCount);
        }
        // The label reads 1s until start() resets it to 0s.
        mCountText="1s";
        mBarWidth = a.getDimension(0, mBarWidth);
        mProgressColor = a.getColor(9, mProgressColor);
        mRimColor = a.getColor(10, mRimColor);
        mCountTextColor = a.getColor(2, mCountTextColor);
        mDefTextColor = a.getColor(4, mDefTextColor);
        mCountTextSize = a.getDimension(3, mCountTextSize);
        mPercentage = a.getFloat(8, mPercentage);
        mMarginBtwTexts = a.getDimension(7, mMarginBtwTexts);
        a.recycle();
        mCountTextPaint = new TextPaint();
        mCountTextPaint.setFlags(Paint.ANTI_ALIAS_FLAG);
        mCountTextPaint.setTextAlign(Paint.Align.LEFT);
        invalidate();
    }

    /**
     * Set the bounds of the components we're using to
     * draw the progress wheel
     */
    private void setupBounds() {
        // Width should equal to Height, find the min value to steup the circle
        int minValue = Math.min(layoutWidth, layoutHeight);
        // Calc the Offset if needed
        int xOffset = layoutWidth - minValue;
        int yOffset = layoutHeight - minValue;
        // Add the offset
        paddingTop = this.getPaddingTop() + (yOffset / 2);
        // Half of the surplus width or height is added to each side's padding, which centres a
        // square in the view. For 200x120: minValue is 120 and xOffset is 80, so 40 px goes to the
        // left and to the right and nothing to top or bottom.
        paddingBottom = this.getPaddingBottom() + (yOffset / 2);
        paddingLeft = this.getPaddingLeft() + (xOffset / 2);
        paddingRight = this.getPaddingRight() + (xOffset / 2);
        //背景的Bounds
        int width = getWidth();
        int height = getHeight();
        mBgBounds = new RectF(paddingLeft,
                paddingTop,
                width,
                height);
        //内圆环Rim的Bounds
        mRimBounds = new RectF(paddingLeft + mBarWidth,
                paddingTop + mBarWidth,
                width - paddingRight -mBarWidth,
                height - paddingBottom-mBarWidth);
        // The progress arc uses the same rectangle as the rim, inset by the bar width on every
        // side, so both strokes lie on the same circle.
        mProgressBounds = new RectF(paddingLeft + mBarWidth,
                paddingTop + mBarWidth,
                width - paddingRight -mBarWidth,
                height - paddingBottom-mBarWidth);

        //计算文本绘制的宽高
        mCountTextPaint.setTextSize(mCountTextSize);

        // The text size is set before measuring. A null or empty label is measured as a single
        // space so that measureText always gets a non-empty string.
        mCountTextHeight = mCountTextPaint.getFontMetrics().bottom;
        mCountTextWidth =mCountTextPaint.measureText(mCountText!=null&&!mCountText.isEmpty() ? mCountText : " ");
    }

    private void setupPaints() {
        // The bar is stroked with a round cap so both ends of a partial arc are rounded; the rim
        // uses the same stroke width.
        mBarPaint.setColor(mProgressColor);
        mBarPaint.setAntiAlias(true);
        mBarPaint.setStyle(Paint.Style.STROKE);
        mBarPaint.setStrokeWidth(mBarWidth);
        mBarPaint.setStrokeCap(Paint.Cap.ROUND);
        //背景圆填充色
        mBgPaint.setColor(Color.WHITE);
        //内环背景色
        mCirclePaint.setColor(mRimColor);
        mCirclePaint.setAntiAlias(true);
        mCirclePaint.setStyle(Paint.Style.STROKE);
        mCirclePaint.setStrokeWidth(mBarWidth);

        mCountTextPaint.setColor(mCountTextColor);
        mCountTextPaint.setFlags(Paint.ANTI_ALIAS_FLAG);
    }

    private void startAnimation(float angle){
        // A running animator is cancelled before a new one replaces it, so two animators never
        // write mPercentage at the same time.
        if (mValueAnimator != null) {
            if (mValueAnimator.isRunning()) {
                mValueAnimator.cancel();
                mValueAnimator = null;
            }
        }
        // Linear interpolation over mDefaultCount seconds grows the sweep by 360 / mDefaultCount
        // degrees per second, in step with the one-second ticks; 30 gives 12 degrees per second.
        mValueAnimator = ValueAnimator.ofFloat(0, angle).setDuration((mDefaultCount*1000));
        mValueAnimator.setInterpolator(new LinearInterpolator());
        mValueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // Each animation frame stores the new angle and requests a redraw.
                mPercentage = (float) animation.getAnimatedValue();
                invalidate();
            }
        });
        mValueAnimator.start();
    }
    public int getDefaultCount() {
        return mDefaultCount;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        //背景圆
        canvas.drawCircle(getWidth()/2,getHeight()/2,getWidth()/2,mBgPaint);
        //内环rim
        canvas.drawArc(mRimBounds,0, 360,false,mCirclePaint);
        //绘制每度圆环
        canvas.drawArc(mProgressBounds,-90,mPercentage,false,mBarPaint);
        //做时间文本倒数显示
        float countTextPosLeft = mCountTextPaint.measureText(mCountText) / 2;
        // The label is centred horizontally by subtracting half its measured width, and its
        // baseline is the centre plus the font-metrics bottom. The progress arc drawn before it
        // starts at -90 degrees, the top of the circle, and runs clockwise by mPercentage.
        canvas.drawText(mCountText, getWidth() / 2 - countTextPosLeft, getHeight() / 2 + mCountTextHeight, mCountTextPaint);
    }


    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The size is stored first because setupBounds() derives every rectangle from it; the
        // paints are then configured and a redraw is requested.
        layoutWidth = w;
        layoutHeight = h;

        this.setupBounds();
        this.setupPaints();
        this.invalidate();
    }

    public void setDefText(String s ){

        invalidate();

    }

    public void setOnCountDownListner(OnCountDownListner OnCountDownListner) {
         mOnCountDownListner= OnCountDownListner;
    }

    /**
     * The given text shows until the next tick replaces it.
     */
    public void setStepCountText(String text) {
        this.mCountText= text;
        invalidate();
    }


    public void start() {
        mIsRunning = true;
        mPercentage = 0;
        mCount=0;
        mCountText =mCount+"s";
        startAnimation(360);
        // Pending ticks are removed before posting, so calling start() while running still leaves
        // a single tick chain. The first tick runs on the next message-loop pass and shows 0s.
        removeCallbacks(mCountDownRunnale);
        post(mCountDownRunnale);
        invalidate();

    }
    public void stop(){
        mIsRunning = false;
        removeCallbacks(mCountDownRunnale);


        // The animator is cancelled only while it runs. After stop() the arc keeps its last angle,
        // because mPercentage is not reset.
        if (mValueAnimator != null) {
            if (mValueAnimator.isRunning()) {
                mValueAnimator.cancel();
                mValueAnimator = null;
            }
        }
    }
}
