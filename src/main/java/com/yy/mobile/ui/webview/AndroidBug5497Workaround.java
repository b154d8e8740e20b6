/*
 * Resizes an activity's root layout so its height follows the visible window area, which shrinks
 * while a soft keyboard covers part of the screen. A global-layout listener is attached to the
 * first child of the content frame. On every layout pass it computes the visible height below the
 * status bar. When that height changes, it writes the height into the child's FrameLayout params
 * and requests a new layout. Callers only call assistActivity once per activity, and the instance
 * stays alive through its registered listener.
 */
package com.yy.mobile.ui.webview;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.os.Build;
import android.util.Log;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import androidx.annotation.RequiresApi;

import com.yy.mobile.config.BasicConfig;
import com.yy.mobile.util.log.MLog;

public class AndroidBug5497Workaround {

    private static final String TAG = "AndroidBug";

    /**
     * The listener is kept in a field so the same instance is the one registered with the view
     * tree. It fires on every global layout pass.
     */
    private final ViewTreeObserver.OnGlobalLayoutListener listener = new ViewTreeObserver.OnGlobalLayoutListener() {

        @Override
        @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
        public void onGlobalLayout() {
            possiblyResizeChildOfContent();
        }
    };
    private View mChildOfContent;
    /**
     * This starts at 0, so the first layout pass with a nonzero usable height always applies a
     * resize.
     */
    private int usableHeightPrevious;
    private FrameLayout.LayoutParams frameLayoutParams;

    private AndroidBug5497Workaround(Activity activity) {
        try {
            FrameLayout content = (FrameLayout) activity
                    .findViewById(android.R.id.content);

            // The first child of the content frame is the activity's own layout root, and that is
            // the view being resized.
            mChildOfContent = content.getChildAt(0);

            if(mChildOfContent != null){
                // Registration and reading the layout params are deferred with post. The listener
                // is added in the same runnable that assigns frameLayoutParams, so it cannot fire
                // before those params are set. The cast relies on the child's parent being a
                // FrameLayout.
                mChildOfContent.post(new Runnable() {
                    @Override
                    public void run() {
                        mChildOfContent.getViewTreeObserver()
                                .addOnGlobalLayoutListener(listener);
                        frameLayoutParams = (FrameLayout.LayoutParams) mChildOfContent
                                .getLayoutParams();
                    }
                });
            }

        } catch (NullPointerException e) {
            // Reached when the content frame lookup returns null. Nothing is registered in that
            // case, and the activity is left unadjusted.
            MLog.error(TAG, "HUAWEI Android10 Activity优化得太快了，导致android.R.id.content为空");
        }
    }

    public static void assistActivity(Activity activity) {
        // The instance is not returned. It stays reachable only through the listener on the
        // child's view tree.
        new AndroidBug5497Workaround(activity);
    }

    private int computeUsableHeight() {
        Rect r = new Rect();
        // r will be populated with the coordinates of your view that area
        // still visible.
        mChildOfContent.getRootView().getWindowVisibleDisplayFrame(
                r);
        // For example, a visible frame bottom of 1920 with a 72 px status bar gives 1848.
        return (r.bottom
                - getStatusBarHeight(BasicConfig.getInstance().getAppContext()));// 全屏模式下：直接返回r.bottom
    }

    /**
     * Looks up the platform dimension "status_bar_height". Returns 0 when the resource is missing
     * or the lookup throws.
     */
    public static int getStatusBarHeight(Context context) {
        int result = 0;
        try {
            int resourceId = context.getResources().getIdentifier(
                    "status_bar_height", "dimen", "android");
            if (resourceId > 0) {
                result = context.getResources().getDimensionPixelSize(resourceId);
            }
        } catch (Exception e) {
            // result will still be 0 from the initialization above
        }
        return result;
    }

    // 1、 获取main在窗体的可视区域
// 2、 获取main在窗体的不可视区域高度，在键盘没有弹起时，main.getRootView().getHeight()调节度应该和
// 可视区域高度一样，我们通过这个高度变化来判断键盘是否弹起
// 3、 判断不可视区域高度，大于屏幕的1/4时，即可判断为键盘弹起，这时重新包裹EditText的layout的size，
// 变成原EditText布局的可见部分
    private void possiblyResizeChildOfContent() {
        // Traced example with a root height of 1920 and a status bar of 72: with the keyboard
        // hidden, usable is 1848 and the difference is 72. With the keyboard shown and a frame
        // bottom of 1100, usable is 1028 and the difference is 892.
        int usableHeightNow = computeUsableHeight();
        Log.d(TAG, "height:" + frameLayoutParams.height);
        if (usableHeightNow != usableHeightPrevious) {
            int usableHeightSansKeyboard = mChildOfContent.getRootView().getHeight();
// 计算内容区高度差值
            int heightDifference = usableHeightSansKeyboard - usableHeightNow;
            // The threshold is a quarter of the root height, 480 for 1920. Both branches set the
            // height to usableHeightNow, since 1920 - 892 + 0 equals 1028.
            if (heightDifference > (usableHeightSansKeyboard / 4)) {
                // keyboard probably just became visible
                frameLayoutParams.height = usableHeightSansKeyboard - heightDifference + 0;//0代表上角距离，具体情况决定
            } else {
                // keyboard probably just became hidden
                frameLayoutParams.height = usableHeightNow;
            }
            // The new params take effect only after this layout request.
            mChildOfContent.requestLayout();
            // Remembering the height makes later passes with the same height do nothing. That
            // includes the pass triggered by requestLayout itself, which would otherwise loop.
            usableHeightPrevious = usableHeightNow;
        }
    }


}
