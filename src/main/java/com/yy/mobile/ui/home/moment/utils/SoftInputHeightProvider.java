/*
 * Detects the soft keyboard opening and closing by showing a zero-width, full-height popup over
 * the activity and watching its layouts. Call init() to post the popup's display onto the
 * activity's decor view. Once the popup is shown, each global layout of its content measures the
 * visible frame, and the listener is told only when the open state flips. dismiss() removes the
 * layout listener and any pending show.
 */
package com.yy.mobile.ui.home.moment.utils;

import android.app.Activity;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.PopupWindow;

import com.yy.mobile.util.log.MLog;
import com.yy.mobile.util.DimenConverter;

/**
 * @des 监听键盘高度变化
 */
public class SoftInputHeightProvider extends PopupWindow implements ViewTreeObserver.OnGlobalLayoutListener {
    private static final String TAG = "HeightProvider";
    private Activity mActivity;
    private View rootView;
    private HeightListener listener;
    private int heightMax;
    private View view;
    private boolean wasOpened = false;
    private final Rect rect = new Rect();

    /**
     * Width 0 keeps the popup from covering content. MATCH_PARENT height plus ADJUST_RESIZE makes
     * its window shrink when the keyboard appears, and onGlobalLayout measures that shrinking.
     */
    public SoftInputHeightProvider(Activity activity) {
        super(activity);
        mActivity = activity;
        rootView = new View(activity);
        setContentView(rootView);
        setBackgroundDrawable(new ColorDrawable(0));
        setWidth(0);
        setHeight(WindowManager.LayoutParams.MATCH_PARENT);
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        setInputMethodMode(INPUT_METHOD_NEEDED);
    }


    @Override
    public void dismiss() {
        super.dismiss();
        rootView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        if (view != null) {
            view.removeCallbacks(mRunnable);
        }
    }

    public SoftInputHeightProvider init() {
        if (!isShowing()) {
            // Posting to the decor view delays showAtLocation until a later frame. Showing a popup
            // before its anchor has a window token throws.
            view = mActivity.getWindow().getDecorView();
            view.post(mRunnable);
        }
        return this;
    }

    private Runnable mRunnable = new Runnable() {

        @Override
        public void run() {
            // The decor view can detach before the posted task runs; in that case nothing is
            // registered and nothing is shown.
            if (view == null || !view.isAttachedToWindow()) return;
            rootView.getViewTreeObserver().addOnGlobalLayoutListener(SoftInputHeightProvider.this);
            MLog.debug(TAG, "showAtLocation");
            showAtLocation(view, Gravity.NO_GRAVITY, 0, 0);
        }
    };

    /**
     * 判断键盘是显示还是隐藏。
     * 整个布局的高度，减去该处 可用空间高度，就是键盘的高度了。
     */
    public boolean isKeyboardVisible() {
        Rect r = new Rect();
        rootView.getWindowVisibleDisplayFrame(r);
        int screenHeight = rootView.getRootView().getHeight();

        int keyboardHeight = screenHeight - r.height();

        if (keyboardHeight > screenHeight * 0.15) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void onGlobalLayout() {
        rootView.getWindowVisibleDisplayFrame(rect);
        // heightMax keeps the largest bottom edge seen so far and is taken as the bottom with the
        // keyboard closed. Keyboard height is the drop from it: a max of 2000 and a current bottom
        // of 1200 give 800.
        if (rect.bottom > heightMax) {
            heightMax = rect.bottom;
        }
        int keyboardHeight = heightMax - rect.bottom;
        int screenHeight = DimenConverter.getPhoneHeight(mActivity);

        // Open means more than 15% of the phone height is hidden: with a height of 2000 and a
        // visible frame of 1200, 800 > 300. Repeated layouts in the same state return here without
        // calling the listener.
        boolean isOpen = screenHeight - rect.height() > screenHeight * 0.15;
        if (isOpen == wasOpened) {
            return;
        }
        wasOpened = isOpen;
        if (listener != null) {
            listener.onHeightChanged(keyboardHeight, isOpen);
        }
    }

    public interface HeightListener {
        void onHeightChanged(int height, boolean isShowing);
    }

    public SoftInputHeightProvider setHeightListener(HeightListener listener) {
        this.listener = listener;
        return this;
    }


}
