/*
 * Relative layout that takes the back key before the input method does and uses it to hide itself
 * while visible; other keys take the normal pre-IME path.
 */
package com.yy.mobile.ui.gamevoice.miniyy.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.widget.RelativeLayout;

/**
 * 阻塞手机返回事件继续向下传递
 */
public class KeyEventLayout extends RelativeLayout {

    @Override
    public boolean dispatchKeyEventPreIme(KeyEvent event) {
        // Only the back key is intercepted, and only while getContext() is non-null and a
        // dispatcher state exists.
        if (getContext() != null && event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            KeyEvent.DispatcherState state = getKeyDispatcherState();
            if (state != null) {
                // A first down press, not an auto-repeat, starts tracking and is consumed, so the
                // IME never receives it.
                if (event.getAction() == KeyEvent.ACTION_DOWN && event.getRepeatCount() == 0) {
                    state.startTracking(event, this);
                    return true;
                } else if (event.getAction() == KeyEvent.ACTION_UP && !event.isCanceled()) {
                    // Only a release whose down press was tracked here hides the layout; if it is
                    // already hidden, the release falls through to super.
                    if (state.isTracking(event)) {
                        if(getVisibility() == VISIBLE) {
                            setVisibility(GONE);
                            return true;
                        }
                    }
                }
            }
        }
        return super.dispatchKeyEventPreIme(event);
    }

    public KeyEventLayout(Context context) {
        super(context);
    }

    public KeyEventLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public KeyEventLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
