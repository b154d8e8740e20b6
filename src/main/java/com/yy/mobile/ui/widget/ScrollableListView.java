/*
 * A ListView whose touch handling can be switched off through a public flag. When the flag is
 * false it swallows every touch event, so the list neither scrolls nor delivers clicks to its
 * rows.
 */
package com.yy.mobile.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ListView;

public class ScrollableListView extends ListView {

    public boolean mScrollAbility = true;

    public ScrollableListView(Context context) {
        super(context);
    }

    public ScrollableListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ScrollableListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (mScrollAbility)
            return super.dispatchTouchEvent(ev);
        else {
            // Returning true reports the event as handled without passing it on to the list.
            return true;
        }
    }
}
