package com.yy.mobile.ui.gamevoice.channelmsg.view.wave;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

/**
 * A progress shown as water: two waves (behind and front colour) filled up to the water level
 * ratio (0 to 1) inside a circle or a square. WaveHelper moves the waves sideways.
 */
public class WaveProgressView extends View {

    public enum ShapeType {
        CIRCLE,
        SQUARE
    }

    private final Paint mBehindPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mFrontPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path mWave = new Path();
    private final Path mClip = new Path();
    private ShapeType mShapeType = ShapeType.CIRCLE;
    private float mWaterLevelRatio = 0.5f;
    private float mWaveShiftRatio;

    public WaveProgressView(Context context) {
        this(context, null);
    }

    public WaveProgressView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WaveProgressView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setWaveColor(Color.LTGRAY, Color.GRAY);
    }

    public void setShapeType(ShapeType shapeType) {
        mShapeType = shapeType;
        invalidate();
    }

    public void setWaveColor(int behindWaveColor, int frontWaveColor) {
        mBehindPaint.setColor(behindWaveColor);
        mFrontPaint.setColor(frontWaveColor);
        invalidate();
    }

    public void setWaterLevelRatio(float ratio) {
        mWaterLevelRatio = Math.max(0f, Math.min(1f, ratio));
        invalidate();
    }

    public float getWaveShiftRatio() {
        return mWaveShiftRatio;
    }

    public void setWaveShiftRatio(float ratio) {
        mWaveShiftRatio = ratio;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int w = getWidth();
        int h = getHeight();
        if (w == 0 || h == 0) {
            return;
        }
        mClip.reset();
        if (mShapeType == ShapeType.CIRCLE) {
            mClip.addCircle(w / 2f, h / 2f, Math.min(w, h) / 2f, Path.Direction.CW);
        } else {
            mClip.addRect(0, 0, w, h, Path.Direction.CW);
        }
        int save = canvas.save();
        canvas.clipPath(mClip);
        drawWave(canvas, w, h, mWaveShiftRatio + 0.25f, mBehindPaint);
        drawWave(canvas, w, h, mWaveShiftRatio, mFrontPaint);
        canvas.restoreToCount(save);
    }

    private void drawWave(Canvas canvas, int w, int h, float shift, Paint paint) {
        float waterTop = h * (1 - mWaterLevelRatio);
        float amplitude = h * 0.05f;
        mWave.reset();
        mWave.moveTo(0, h);
        for (int x = 0; x <= w; x += 4) {
            double angle = 2 * Math.PI * ((double) x / w + shift);
            mWave.lineTo(x, (float) (waterTop + amplitude * Math.sin(angle)));
        }
        mWave.lineTo(w, h);
        mWave.close();
        canvas.drawPath(mWave, paint);
    }
}
