/*
 * Text bubble added straight to the window manager as a centered, non-touchable overlay, outside
 * any activity layout. show adds the view on its first call and only updates the text afterwards,
 * and dismiss removes it. isShowing, which is also cleared when the view detaches, keeps each add
 * paired with at most one remove.
 */
package com.yy.mobile.ui.widget;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.almefen.zhuiyin.R;

public class CharacterToast extends FrameLayout {
    private TextView mTv;
    private WindowManager mWindowManager;
    private WindowManager.LayoutParams layoutParams;
    private boolean isShowing;

    public CharacterToast(Context context) {
        super(context);
        init(context);
    }

    public CharacterToast(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        LayoutInflater.from(context).inflate(R.layout.character_toast, this, true);
        mTv = (TextView) findViewById(com.lib_zxing.R.id.tv_text);
        mWindowManager = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
        this.layoutParams = new WindowManager.LayoutParams();
        // The toast window type is set only below API 25 (N_MR1); on newer versions the type keeps
        // its LayoutParams default.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N_MR1) {
            layoutParams.type = WindowManager.LayoutParams.TYPE_TOAST;
        }
        layoutParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        // Touches pass through to whatever is underneath the bubble.
        layoutParams.flags |= WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE;
        layoutParams.format = 1;
        layoutParams.gravity = Gravity.CENTER;
    }

    public void dismiss() {
        if (isShowing) {
            mWindowManager.removeView(this);
            isShowing = false;
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Resetting here means a later show adds the view again if it was detached some other way
        // than dismiss.
        isShowing = false;
    }

    /**
     * Calling show while the bubble is visible only replaces the text and does not add the view a
     * second time.
     */
    public void show(@NonNull String text) {
        if (!isShowing) {
            mWindowManager.addView(this, layoutParams);
        }
        mTv.setText(text);
        isShowing = true;
    }
}
