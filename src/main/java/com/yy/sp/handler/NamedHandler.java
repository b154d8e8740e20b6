/*
 * Android Handler bound to the given Looper whose toString shows a label, first the constructor
 * tag and later whatever setText stores.
 */
package com.yy.sp.handler;

import android.os.Handler;
import android.os.Looper;

public class NamedHandler extends Handler {

    private String text;

    public NamedHandler(String tag, Looper looper) {
        super(looper);
        setText(tag);
    }

    public void setText(String text) {
        this.text = text;
    }

    @Override
    public String toString() {
        return "HandlerEx (" + this.text + ") {}";
    }
}
