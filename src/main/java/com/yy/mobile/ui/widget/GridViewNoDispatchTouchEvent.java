/*
 * GridView that takes no touch input at all, because it declines every dispatched event.
 */
package com.yy.mobile.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.GridView;

public class GridViewNoDispatchTouchEvent extends GridView {
    public GridViewNoDispatchTouchEvent(Context context) {
        super(context);
    }

    public GridViewNoDispatchTouchEvent(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GridViewNoDispatchTouchEvent(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Returning false without calling super keeps the event from the grid and its items, so it
        // neither scrolls nor clicks, and the event stays unconsumed for the parent.
        return false;
    }
}
