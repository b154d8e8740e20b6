/*
 * TextView that draws its text either with an outline or with a drop shadow. With mIsDrawSide set,
 * onDraw draws twice: first in mOuterColor with a 2px bold fill-and-stroke, then in mInnerColor
 * without stroke on top, which gives an outline. Otherwise it draws once in mDefaultColor with a
 * translucent black shadow. Each color is applied both to TextView's private mCurTextColor field,
 * by reflection, and to the paint.
 */
package com.yy.mobile.ui.shenqu.tanmu;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.widget.TextView;

import com.almefen.zhuiyin.R;
import com.yy.mobile.util.log.MLog;

import java.lang.reflect.Field;

@SuppressLint("AppCompatCustomView")
public class BottomTextView extends TextView {
    public int mInnerColor;
    public int mOuterColor;
    public int mDefaultColor;
    public boolean mIsDrawSide;
    TextPaint m_TextPaint;

    public BottomTextView(Context context, int outer, int inner, boolean isDrawSide, int defaultColor) {
        super(context);
        m_TextPaint = getPaint();
        // Sets the paint size directly after the super constructor, so every constructor starts at
        // 18sp whatever the XML said.
        m_TextPaint.setTextSize(sp2px(context, 18));
        this.mInnerColor = inner;
        this.mOuterColor = outer;
        this.mIsDrawSide = isDrawSide;
        this.mDefaultColor = defaultColor;
    }

    public BottomTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        m_TextPaint = getPaint();
        m_TextPaint.setTextSize(sp2px(context, 18));
        // Attributes are read by index: 0 is the default color, opaque white if missing; 1 is
        // inner and 3 is outer, fully transparent white if missing; 2 is the outline flag, false
        // if missing.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.BottomTextView);
        try {
            mInnerColor = a.getColor(1, 0x00ffffff);
            mOuterColor = a.getColor(3, 0x00ffffff);
            mDefaultColor = a.getColor(0, 0xFFFFFFFF);
            mIsDrawSide = a.getBoolean(2, false);
        } finally {
            // Runs in finally, so the TypedArray is recycled even if a read throws.
            a.recycle();
        }
    }

    public BottomTextView(Context context, AttributeSet attrs, int defStyleAttr, int outer, int inner, boolean isDrawSide, int defaultColor) {
        super(context, attrs, defStyleAttr);
        m_TextPaint = getPaint();
        m_TextPaint.setTextSize(sp2px(context, 18));
        this.mInnerColor = inner;
        this.mOuterColor = outer;
        this.mIsDrawSide = isDrawSide;
        this.mDefaultColor = defaultColor;
    }

    private void setTextColorUseReflection(int color) {
        try {
            Field textColorField = TextView.class.getDeclaredField("mCurTextColor");
            textColorField.setAccessible(true);
            textColorField.set(this, color);
            textColorField.setAccessible(false);
        } catch (NoSuchFieldException e) {
            // On any reflection failure, only the log and the paint color below take effect.
            MLog.error("BottomTextView", "setTextColorUseReflection NoSuchFieldException e: %s", e);
        } catch (IllegalArgumentException e) {
            MLog.error("BottomTextView", "setTextColorUseReflection IllegalArgumentException e: %s", e);
        } catch (IllegalAccessException e) {
            MLog.error("BottomTextView", "setTextColorUseReflection IllegalAccessException e: %s", e);
        }
        m_TextPaint.setColor(color);
    }

    public static int sp2px(Context context, float spValue) {
        final float fontScale = context.getResources().getDisplayMetrics().scaledDensity;
        // Rounds to the nearest pixel: 18sp at scaledDensity 2.75 gives 49.5 + 0.5, so 50.
        return (int) (spValue * fontScale + 0.5f);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mIsDrawSide) {
            // Clears any shadow left by an earlier non-outlined draw, so the outline pass has
            // none.
            m_TextPaint.setShadowLayer(0, 0, 0, 0);
            setTextColorUseReflection(mOuterColor);

            m_TextPaint.setStrokeWidth(2.0f);
            m_TextPaint.setStyle(Paint.Style.FILL_AND_STROKE);
            m_TextPaint.setFakeBoldText(true);

            // First pass paints the thick outer outline.
            super.onDraw(canvas);

            setTextColorUseReflection(mInnerColor);

            // Resets the stroke for the inner pass; the final super.onDraw below paints the inner
            // text over the outline.
            m_TextPaint.setStrokeWidth(0.0f);
            m_TextPaint.setStyle(Paint.Style.FILL_AND_STROKE);
            m_TextPaint.setFakeBoldText(false);
        } else {
            setTextColorUseReflection(mDefaultColor);
            // Blur 2 with an offset of 3,3 in translucent black. The shadow stays on the paint
            // until an outlined draw clears it.
            m_TextPaint.setShadowLayer(2f, 3f, 3f, 0x5a000000);
        }
        super.onDraw(canvas);
    }
}
