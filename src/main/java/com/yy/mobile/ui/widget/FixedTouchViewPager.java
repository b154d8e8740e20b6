package com.yy.mobile.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

import com.yy.mobile.util.log.MLog;

/**
 * A ViewPager whose touch handling cannot crash the page: ViewPager can throw
 * IllegalArgumentException ("pointerIndex out of range") on multi-touch, for example with zoomable
 * pages inside; such a throw is logged and the event dropped.
 */
public class FixedTouchViewPager extends ViewPager {
    private static final String TAG = "FixedTouchViewPager";

    public FixedTouchViewPager(Context context) {
        super(context);
    }

    public FixedTouchViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        try {
            return super.onInterceptTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            MLog.error(TAG, "onInterceptTouchEvent", e);
            return false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        try {
            return super.onTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            MLog.error(TAG, "onTouchEvent", e);
            return false;
        }
    }
}
