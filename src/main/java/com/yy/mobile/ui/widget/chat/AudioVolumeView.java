/*
 * Shows a level meter by drawing only the lower part of a fixed bitmap, with the visible height
 * set by move as a fraction from 0 to 1.
 */
package com.yy.mobile.ui.widget.chat;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import com.almefen.zhuiyin.R;

public class AudioVolumeView extends View {

    private Paint mPaint;
    private Bitmap mSrcBitmap;

    private int mCurW;

    private int mCurH;

    private Rect mDynamicRect;

    public AudioVolumeView(Context context) {
        super(context);
        init();
    }

    public AudioVolumeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaint.setFilterBitmap(true);
        mPaint.setDither(true);
        mSrcBitmap = BitmapFactory.decodeResource(this.getResources(), R.drawable.audio_volume);
    }

    /**
     * Must run after the first layout, which creates mDynamicRect. The fraction is clamped to 0..1
     * and only the rect's top moves: with a 200 px tall view and 0.3, top becomes 140 and the
     * bottom 60 px show.
     */
    public void move(float bottomHeight) {
        if (bottomHeight > 1.0f) {
            bottomHeight = 1.0f;
        } else if (bottomHeight < 0.0f) {
            bottomHeight = 0.0f;
        }

        float topHeight = 1.0f - bottomHeight;
        mDynamicRect.top = (int)(mCurH * topHeight);
        this.invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The same rect serves as source and destination, so bitmap pixels map one to one onto
        // view pixels without scaling.
        canvas.drawBitmap(mSrcBitmap, mDynamicRect, mDynamicRect, mPaint);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        mCurW = getWidth();
        mCurH = getHeight();
        // Starts as an empty rect on the bottom edge, so nothing is drawn until move is called.
        mDynamicRect = new Rect(0, mCurH, mCurW, mCurH);
    }
}
