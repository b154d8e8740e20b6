/*
 * Draws a circular scan-progress indicator: a dashed black ring, a colored arc that grows
 * clockwise from the top in proportion to a 0–100 progress value, a filled ball at the arc's end,
 * and the whole-number percentage centered inside. init turns styled attributes into four paints
 * once. onMeasure derives the center and ring radius from the measured size. setProgress and
 * startScan store the value and invalidate, so onDraw repaints through drawFrame. The geometry
 * fields hold usable values only after onMeasure has run.
 */
package com.yy.mobile.ui.gamevoice.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import androidx.annotation.Nullable;

import com.almefen.zhuiyin.R;
import com.yy.mobile.util.log.MLog;

/**
 * @Description 扫描进度圆环view，显示进度弧、进度小球和百分比数字
 */

public class ChannelScanMusicView extends View {
    private static final String TAG = "ChannelScanMusicView";

    private Paint mCirclePaint;//大圆paint
    private Paint mProgressPaint;//进度指示圆环paint
    private Paint mProgressBallPaint;//进度指示小球paint
    private Paint mTextPaint;//百分比数字的paint
    /**
     * Expected as a percentage from 0 to 100, because the arc sweep is 360 * mProgress / 100; for
     * example, 25 sweeps 90 degrees.
     */
    private float mProgress = 0;//扫描进度
    /**
     * Also subtracted from the ring radius in onMeasure, so a ball centered on the ring stays
     * inside the view.
     */
    private float mProgressCircleRadius;//进度指示小球的半径

    private int mWidth;//view的宽
    private int mHeight;//view的高

    private float circleX;//圆心x坐标
    private float circleY;//圆心y坐标
    /**
     * Set in onMeasure to half the width minus the ball radius minus 1 px; for example, a width of
     * 200 px and a ball of 14 px give 85.
     */
    private float mCircleRadius;//圆的半径

    public ChannelScanMusicView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    /**
     * dp 转 px
     *
     * @param dp dp值
     * @return px
     */
    private int dp2px(int dp) {
        // applyDimension returns a float and the cast truncates it; for example, 7 dp at density
        // 2.75 is 19.25, which becomes 19 px.
        return (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                getContext().getResources().getDisplayMetrics());
    }

    /**
     * 作用：绘制view
     *
     * @param canvas
     */

    private void drawFrame(Canvas canvas) {
        //画背景圆
        //创建PathEffect
        float[] f = new float[] {1, 9, 1, 9};
        //初始化 PathEffect 对象
        DashPathEffect dashPathEffect = new DashPathEffect(f, 0);

        //设置画笔的 PathEffect 对象
        mCirclePaint.setPathEffect(dashPathEffect);

        // The dash intervals alternate 1 px strokes with 9 px gaps around the ring. The arc that
        // follows starts at 270 degrees, which is the top, and sweeps clockwise.
        canvas.drawCircle(circleX, circleY, mCircleRadius, mCirclePaint);

        //画弧
        canvas.drawArc(new RectF(mWidth / 2 - mCircleRadius, mHeight / 2 - mCircleRadius, mWidth / 2 + mCircleRadius,
                mHeight / 2 + mCircleRadius), 270, 360 * mProgress / 100, false, mProgressPaint);

        //画小球
        float ballX;
        float ballY;

        // At zero the ball sits at the top of the ring, where the arc starts.
        if (mProgress == 0) {
            ballX = mWidth / 2;
            ballY = mHeight / 2 - mCircleRadius;
        } else {
            // 90 minus the sweep turns a clockwise angle from the top into a standard math angle,
            // and y is subtracted because screen y grows downward. For example, progress 25 gives
            // angle 0, which puts the ball at (circleX + r, circleY), the arc's end.
            ballX = mWidth / 2 + mCircleRadius * (float)Math.cos(Math.toRadians(90 - 360 * mProgress / 100));
            ballY = mHeight / 2 - mCircleRadius * (float)Math.sin(Math.toRadians(90 - 360 * mProgress / 100));
        }

        MLog.info(TAG, "progress=" + mProgress + "ballX=" + Math.cos(60) + "ballY=" + Math.sin(60));

        // At exactly 100 the ball is left out and only the closed ring and arc show.
        if (mProgress != 100) {
            canvas.drawCircle(ballX, ballY, mProgressCircleRadius, mProgressBallPaint);
        }

        //画百分比数字
        String text = ((int)mProgress) + "%";

        Paint.FontMetricsInt fontMetricsInt = mTextPaint.getFontMetricsInt();

        Rect rect = new Rect();
        mTextPaint.getTextBounds(text, 0, text.length(), rect);
        // Centers the text horizontally by its measured bounds; for example, bounds 60 px wide
        // around a center of 100 start at 70.
        int startX = (int)(circleX - rect.width() / 2);
        // Centers the font box on circleY: baseline = circleY - (top + bottom) / 2. For example,
        // top -40, bottom 10 and circleY 100 give (200 - 10 - 40) / 2 + 40 = 115.
        int baseY = ((int)circleY * 2 - fontMetricsInt.bottom + fontMetricsInt.top) / 2 - fontMetricsInt.top;
        canvas.drawText(text, startX, baseY, mTextPaint);
    }

    private void init(Context context, AttributeSet attrs) {
        // If attributes are absent, defaults apply: a 7 dp ball, 39 dp text, and one shared color
        // for the text and the progress.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.ChannelScanMusicView);

        mProgressCircleRadius = typedArray.getDimension(R.styleable.ChannelScanMusicView_scan_progress_ball_radius,
                dp2px(7));
        float textSize = typedArray.getDimension(R.styleable.ChannelScanMusicView_scan_text_size, dp2px(39));
        int textColor = typedArray.getColor(R.styleable.ChannelScanMusicView_scan_text_color,
                Color.parseColor("#8086E0"));
        int circleColor = typedArray.getColor(R.styleable.ChannelScanMusicView_scan_progress_color,
                Color.parseColor("#8086E0"));

        // Recycling comes after all four reads, because a recycled TypedArray must not be read
        // again.
        if (typedArray != null) {
            typedArray.recycle();
        }
        //数字paint
        mTextPaint = new Paint();
        mTextPaint.setAntiAlias(true);
        // STROKE style makes the digits draw as outlined glyphs.
        mTextPaint.setStyle(Paint.Style.STROKE);
        mTextPaint.setColor(textColor);
        mTextPaint.setTextSize(textSize);

        //背景圆paint
        mCirclePaint = new Paint();
        mCirclePaint.setAntiAlias(true);
        mCirclePaint.setStyle(Paint.Style.STROKE);
        mCirclePaint.setColor(Color.BLACK);

        //扫描进度圈paint
        mProgressPaint = new Paint();
        mProgressPaint.setAntiAlias(true);
        mProgressPaint.setStyle(Paint.Style.STROKE);
        mProgressPaint.setColor(circleColor);
        // The arc stroke is 2 px wide; the dashed ring keeps the paint's default width.
        mProgressPaint.setStrokeWidth(2);

        //进度小球paint
        mProgressBallPaint = new Paint();
        mProgressBallPaint.setAntiAlias(true);
        // The ball is drawn filled.
        mProgressBallPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        mProgressBallPaint.setColor(circleColor);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The frame is drawn before super.onDraw runs.
        drawFrame(canvas);
        super.onDraw(canvas);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Takes the raw spec sizes whatever the measure mode, so under AT_MOST these are the
        // parent's limits.
        mWidth = MeasureSpec.getSize(widthMeasureSpec);
        mHeight = MeasureSpec.getSize(heightMeasureSpec);
        circleX = mWidth / 2;
        circleY = mHeight / 2;
        // Uses the width only; the height affects just circleY.
        mCircleRadius = mWidth / 2 - mProgressCircleRadius - 1;
    }

    /**
     * The value is not clamped, so anything outside 0–100 goes straight into the sweep, the ball
     * angle and the text.
     */
    public void setProgress(float mProgress) {
        this.mProgress = mProgress;
        invalidate();
    }

    /**
     * Resets to 0, which puts the ball back at the top and shows "0%".
     */
    public void startScan() {
        mProgress = 0;
        invalidate();
    }
}
