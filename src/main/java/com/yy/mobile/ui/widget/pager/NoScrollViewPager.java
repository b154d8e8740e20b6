/*
 * Wraps SelectedViewPager so that swiping can be switched on and off at runtime through
 * setCanScroll, and swiping starts off. While it is off, the pager reports no horizontal
 * scrolling, never intercepts touches meant for its children, and consumes its own touches without
 * passing them on.
 */
package com.yy.mobile.ui.widget.pager;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class NoScrollViewPager extends SelectedViewPager {
    private boolean mCanScroll = false;

    public NoScrollViewPager(Context context) {
        super(context);
    }

    public NoScrollViewPager(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    /**
     * Returning false while disabled tells parent and nested scrolling checks that this pager
     * cannot scroll sideways in either direction.
     */
    public boolean canScrollHorizontally(int direction) {
        return this.mCanScroll;
    }

    public boolean isCanScroll() {
        return this.mCanScroll;
    }

    public boolean onInterceptTouchEvent(MotionEvent motionEvent) {
        if (isCanScroll()) {
            return super.onInterceptTouchEvent(motionEvent);
        }
        return false;
    }

    public boolean onTouchEvent(MotionEvent motionEvent) {
        if (isCanScroll()) {
            return super.onTouchEvent(motionEvent);
        }
        // Swallow touches so the pager does not page while scrolling is disabled
        return true;
    }

    public void setCanScroll(boolean canScroll) {
        this.mCanScroll = canScroll;
    }
}
