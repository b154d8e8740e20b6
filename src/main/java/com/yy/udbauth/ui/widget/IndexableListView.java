/*
 * ListView that can host a SectionIndexOverlay, an index bar drawn over its right edge. Enabling
 * fast scroll creates the overlay, and the view then forwards drawing, size changes, adapters and
 * touches to it. Touches go to the overlay first; only those it does not consume reach normal
 * scrolling and a lazily made fling detector that shows the overlay again.
 */
package com.yy.udbauth.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.ListAdapter;
import android.widget.ListView;

public class IndexableListView extends ListView {

    /**
     * Kept here and returned by isFastScrollEnabled; setFastScrollEnabled below never calls super,
     * so the platform's own fast scroller is not switched on through it.
     */
    private boolean fastScrollEnabled = false;
    SectionIndexOverlay indexer = null;
    private GestureDetector gestureDetector = null;

    public IndexableListView(Context context) {
        super(context);
    }

    public IndexableListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public IndexableListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void draw(Canvas canvas) {
        // The overlay is drawn after the rows so it sits on top of them.
        super.draw(canvas);
        if (indexer != null) {
            indexer.draw(canvas);
        }
    }

    @Override
    public boolean isFastScrollEnabled() {
        return fastScrollEnabled;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Touches inside the bar are intercepted so child rows never receive them.
        return (indexer != null && indexer.contains(ev.getX(), ev.getY()))
                || super.onInterceptTouchEvent(ev);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (indexer != null) {
            // Keeps the bar aligned to the right edge after each resize.
            indexer.setBounds(w, h, oldw, oldh);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // The overlay consumes presses and drags on the bar; anything else falls through to the
        // fling detector and normal list scrolling.
        if (indexer == null || !indexer.onTouchEvent(ev)) {
            if (gestureDetector == null) {
                gestureDetector = new GestureDetector(getContext(),
                        new FlingGestureListener(this));
            }
            gestureDetector.onTouchEvent(ev);
            return super.onTouchEvent(ev);
        }

        return true;
    }

    @Override
    public void setFastScrollEnabled(boolean enabled) {
        fastScrollEnabled = enabled;
        if (fastScrollEnabled) {
            if (indexer == null) {
                indexer = new SectionIndexOverlay(getContext(), this);
                // Before the first layout, width and height are 0; the bounds then come from
                // onSizeChanged.
                if (getWidth() > 0 && getHeight() > 0) {
                    indexer.setBounds(getWidth(), getHeight(), 0, 0);
                }
                indexer.show();
            }
        } else {
            if (indexer != null) {
                indexer.hide();
                indexer = null;
            }
        }
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        super.setAdapter(adapter);
        if (indexer != null) {
            // Lets the overlay pick up the new adapter's sections when that adapter is a
            // SectionIndexer.
            indexer.setAdapter(adapter);
        }
    }

}
