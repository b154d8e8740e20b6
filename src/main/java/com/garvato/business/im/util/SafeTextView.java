/*
 * TextView that catches any Exception thrown while handling a long click, logs it and reports the
 * click as not handled; its constructors only forward to TextView.
 */
package com.garvato.business.im.util;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.yy.mobile.util.log.MLog;

public class SafeTextView extends TextView {
    public SafeTextView(Context context) {
        super(context);
    }

    @Override
    public boolean performLongClick() {
        try {
            return super.performLongClick();
        }catch (Exception e){
            MLog.error("SafeTextView","catch text spannable long click exception");
            // Returning false tells the caller that the long click was not consumed.
            return false;
        }
    }

    public SafeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SafeTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
