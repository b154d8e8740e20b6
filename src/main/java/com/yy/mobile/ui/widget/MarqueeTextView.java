/*
 * Keeps a single-line marquee scrolling by reporting itself focused whenever marquee is on and by
 * passing only focus gains, never losses, on to TextView. Long presses are consumed by a listener
 * that does nothing. Touches can be turned off with setNoInterceptTouch so they go to the parent.
 */
package com.yy.mobile.ui.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.yy.mobile.util.log.MLog;

@SuppressLint("AppCompatCustomView")
public class MarqueeTextView extends TextView{
    private boolean isMarquee = true;
    private boolean isInterceptTouch = true;

    public MarqueeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        
        this.setOnLongClickListener(new View.OnLongClickListener() {
			
			@Override
			public boolean onLongClick(View v) {
				// Returning true consumes the long press, so nothing further reacts to it.
				return true;
			}
		});
    }

    @Override
    public boolean isFocused() {
        // TextView runs an ellipsized marquee only while focused or selected, so this keeps it
        // running without real focus.
        return isMarquee;
    }
    
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // After setNoInterceptTouch the view never handles touches.
        return isInterceptTouch ? super.onTouchEvent(event) : false;
    }
    
    @Override
    public boolean performLongClick() {
    	try {
            return super.performLongClick();
        } catch (Throwable tr) {
            // Any throwable from the long-press path is logged and the press is reported as not
            // handled.
            MLog.error(this, tr);
        }

        return false;
	}

    @Override
    protected void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect) {
        // Losing focus is not passed on, so the marquee keeps running.
        if (focused) {
            super.onFocusChanged(focused, direction, previouslyFocusedRect);
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasWindowFocus) {
        if (hasWindowFocus) {
            super.onWindowFocusChanged(hasWindowFocus);
        }
    }

    public void setNoInterceptTouch() {
        isInterceptTouch = false;
    }

    public void setMarquee(boolean isMarquee) {
        this.isMarquee = isMarquee;
        // Focusability and horizontal scrolling follow the flag, so turning marquee off also stops
        // the view taking focus.
        setFocusable(isMarquee);
        setFocusableInTouchMode(isMarquee);
        setHorizontallyScrolling(isMarquee);
    }
}
