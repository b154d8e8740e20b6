/*
 * Turns every delete request from the keyboard into a single DEL key press, ignoring the requested
 * lengths; the key-up event is sent only when the key-down was accepted.
 */
package com.yy.udbauth.ui;

import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.BaseInputConnection;

class VerifyCodeInputConnection extends BaseInputConnection {

    final VerifyCodeView verifyCodeView;

    VerifyCodeInputConnection(VerifyCodeView verifyCodeView, View targetView,
            boolean fullEditor) {
        super(targetView, fullEditor);
        this.verifyCodeView = verifyCodeView;
    }

    @Override
    public boolean deleteSurroundingText(int beforeLength, int afterLength) {
        return sendKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL))
                && sendKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DEL));
    }
}
