/*
 * Draws its text with a coloured outline by keeping a second, unattached TextView whose paint is
 * set to stroke style and drawing it underneath the normal text. The inner view gets the same text
 * during measuring, the same measure specs, bounds and layout params, so both sets of glyphs line
 * up. Border colour and width come from the StrokeTextView styleable attributes, but only in the
 * two-argument constructor.
 */
package com.yy.mobile.ui.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.TextView;

import com.almefen.zhuiyin.R;
import com.yy.mobile.util.log.MLog;

@SuppressLint("AppCompatCustomView")
public class StrokeTextView extends TextView {
    /**
     * Never added to a parent; it is only measured, laid out and drawn by hand from this view's
     * callbacks.
     */
    private TextView borderText=null;
    int borderColor;
    int borderWidth;

    public StrokeTextView(Context context) {
        super(context);
        // Neither field is read from attributes here, so both stay 0: a stroke width of 0 and
        // colour 0, which is fully transparent.
        borderText = new TextView(context);
        init();
    }

    public StrokeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        borderText = new TextView(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.StrokeTextView);
        // index 0: border colour, index 1: border width
        borderColor = a.getColor(0, Color.BLACK);
        borderWidth = a.getInt(1, 1);
        // The TypedArray must be recycled after both reads and before any other use.
        a.recycle();
        // init must run after the fields are set, because it copies them into the outline paint
        // once.
        init();
    }

    public StrokeTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // This constructor reads no styleable values either, so the outline keeps colour 0 and
        // width 0.
        borderText = new TextView(context, attrs, defStyle);
        init();
    }

    public void init() {
        TextPaint tp = borderText.getPaint();
        tp.setStrokeWidth(borderWidth);
        tp.setStyle(Paint.Style.STROKE);
        borderText.setTextColor(borderColor);
        // Gravity is copied only here, so a later setGravity on this view does not reach the
        // outline.
        borderText.setGravity(getGravity());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The outline is drawn first so that the filled text from super.onDraw covers the inner
        // half of the stroke.
        borderText.draw(canvas);
        super.onDraw(canvas);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        borderText.layout(left, top, right, bottom);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        CharSequence text = borderText.getText();
        // The text is synced only during measuring, so the outline picks up new text when a text
        // change triggers a new layout pass.
        if ((text == null) || !text.equals(getText())) {
            borderText.setText(getText());
            this.postInvalidate();
        }
        // Any Throwable from either measure call is logged and swallowed, not rethrown.
        try {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            borderText.measure(widthMeasureSpec, heightMeasureSpec);
        } catch (Throwable th) {
            MLog.error(this, "onMeasure error " + th);
        }
    }

    @Override
    public void setLayoutParams(ViewGroup.LayoutParams params) {
        super.setLayoutParams(params);
        borderText.setLayoutParams(params);
    }
}
