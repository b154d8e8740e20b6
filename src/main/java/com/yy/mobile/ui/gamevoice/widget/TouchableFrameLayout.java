/*
 * A FrameLayout that never consumes touch events itself. onTouchEvent always returns false, so
 * touches that no child takes go back to the parent. Because the initial down is refused, the view
 * gets no further events from that gesture. Every other constructor funnels into the four-argument
 * one, which sets the flag, defaulting it to true.
 */
package com.yy.mobile.ui.gamevoice.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class TouchableFrameLayout extends FrameLayout {
    boolean mClickable = true;
    public TouchableFrameLayout(@NonNull Context context) {
        this(context, null, 0, true);
    }

    public TouchableFrameLayout(@NonNull Context context, boolean clickable) {
        this(context, null, 0, clickable);
    }

    public TouchableFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0, true);
    }

    public TouchableFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, true);
    }

    public TouchableFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, boolean clickable) {
        super(context, attrs, defStyleAttr);
        mClickable = clickable;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return false;
    }
}
