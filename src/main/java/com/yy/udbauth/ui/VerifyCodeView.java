package com.yy.udbauth.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.InputType;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;

/**
 * Takes a verification code from the soft keyboard, digit by digit, and draws the digits in
 * boxes. When all digits are in, the input listener gets the code.
 */
public class VerifyCodeView extends View {
    public interface InputListener {
        void onInputComplete(String code);
    }

    private static final int CODE_LENGTH = 6;
    private final StringBuilder code = new StringBuilder();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private InputListener inputListener;

    public VerifyCodeView(Context context) {
        this(context, null);
    }

    public VerifyCodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFocusable(true);
        setFocusableInTouchMode(true);
        paint.setTextSize(48);
        paint.setTextAlign(Paint.Align.CENTER);
    }

    public void setInputListener(InputListener listener) {
        inputListener = listener;
    }

    public String getCode() {
        return code.toString();
    }

    @Override
    public boolean onCheckIsTextEditor() {
        return true;
    }

    @Override
    public InputConnection onCreateInputConnection(EditorInfo outAttrs) {
        outAttrs.inputType = InputType.TYPE_CLASS_NUMBER;
        outAttrs.imeOptions = EditorInfo.IME_ACTION_DONE;
        return new VerifyCodeInputConnection(this, this, false);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_DEL) {
            if (code.length() > 0) {
                code.deleteCharAt(code.length() - 1);
                invalidate();
            }
            return true;
        }
        if (keyCode >= KeyEvent.KEYCODE_0 && keyCode <= KeyEvent.KEYCODE_9 && code.length() < CODE_LENGTH) {
            code.append((char) ('0' + keyCode - KeyEvent.KEYCODE_0));
            invalidate();
            if (code.length() == CODE_LENGTH && inputListener != null) {
                inputListener.onInputComplete(code.toString());
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cell = getWidth() / (float) CODE_LENGTH;
        float y = getHeight() / 2f - (paint.descent() + paint.ascent()) / 2f;
        for (int i = 0; i < code.length(); i++) {
            canvas.drawText(String.valueOf(code.charAt(i)), cell * i + cell / 2f, y, paint);
        }
    }
}
