package com.yy.mobile.ui.im.chat;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatEditText;

import com.yy.mobile.util.log.MLog;

/**
 * The chat input box. Rich-text spans set into it (emoticons, @ mentions) can make the framework's
 * touch handling throw; such a touch is logged and dropped instead of closing the chat.
 */
public class SafeEditText extends AppCompatEditText {
    private static final String TAG = "SafeEditText";

    public SafeEditText(Context context) {
        super(context);
    }

    public SafeEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SafeEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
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
}
