/*
 * Calls one optional listener after every layout pass of this RelativeLayout. The changed flag is
 * ignored, so the listener also runs on passes where nothing moved and must tolerate repeated
 * calls.
 */
package com.yy.mobile.ui.live;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.yy.mobile.util.log.MLog;

/**
 *
 * 处理监听键盘弹起和消失的事件
 *
 */
public class LiveDialgRootView extends RelativeLayout {
    public LiveDialgRootView(Context context) {
        super(context);
    }

    public LiveDialgRootView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private OnKeyBoardChangeListener keyBoardChangeListener;

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // The children are laid out first, so the listener sees their final positions.
        super.onLayout(changed, l, t, r, b);
        MLog.debug("LiveDialgRootView", "onLayout...");
        if (keyBoardChangeListener != null) {
            keyBoardChangeListener.onKeyBoardChange();
        }
    }

    public void setKeyBoardChangeListener(OnKeyBoardChangeListener keyBoardChangeListener) {
        this.keyBoardChangeListener = keyBoardChangeListener;
    }

    public interface OnKeyBoardChangeListener {
        void onKeyBoardChange();
    }

}
