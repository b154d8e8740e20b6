/*
 * LinearLayout that shows a light gray ripple on touch by passing its touch events and drawing to
 * a TouchEffectAnimator.
 */
package com.yy.mobile.ui.widget.ripple;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.LinearLayout;

/**
 * 水波纹主图containner
 */
public class RippleLinearLayout extends LinearLayout {
    private TouchEffectAnimator touchEffectAnimator;//添加水波纹需要用到

    public RippleLinearLayout(Context context) {
        super(context);
        init();
    }

    public RippleLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        touchEffectAnimator = new TouchEffectAnimator(this);
        touchEffectAnimator.setHasRippleEffect(true);
        touchEffectAnimator.setEffectColor(Color.LTGRAY);
        touchEffectAnimator.setAnimDuration(1000);
        touchEffectAnimator.setClipRadius(20);
        // A layout without a background skips onDraw, where the ripple is drawn.
        setWillNotDraw(false);
        // Setting a click listener makes the layout clickable, so onTouchEvent keeps getting the
        // full touch sequence the ripple needs.
        setOnClickListener(new RippleClickListener());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        touchEffectAnimator.onDraw(canvas);
        // Drawn in onDraw, before the children are drawn, so the ripple sits beneath child views.
        super.onDraw(canvas);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The animator sees every event first; super still decides whether the event is consumed.
        touchEffectAnimator.onTouchEvent(event);
        return super.onTouchEvent(event);
    }
}
