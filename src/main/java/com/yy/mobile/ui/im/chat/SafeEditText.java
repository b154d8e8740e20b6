package com.yy.mobile.ui.im.chat;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatEditText;

import com.yy.mobile.util.log.MLog;

/**
 * An EditText whose touch and context-menu handling cannot crash the page: the framework's
 * selection code can throw on text that changed under it (spans, emoji), and such a throw is
 * logged and the event dropped.
 */
public class SafeEditText extends AppCompatEditText {
    private static final String TAG = "SafeEditText";

    public SafeEditText(Context context) {
        super(context);
    }

    public SafeEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SafeEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        try {
            return super.onTouchEvent(event);
        } catch (Exception e) {
            MLog.error(TAG, "onTouchEvent", e);
            return false;
        }
    }

    @Override
    public boolean onTextContextMenuItem(int id) {
        try {
            return super.onTextContextMenuItem(id);
        } catch (Exception e) {
            MLog.error(TAG, "onTextContextMenuItem", e);
            return false;
        }
    }
}
