/*
 * Helpers for immersive status-bar screens and basic view setup. One toggles the light-status-bar
 * flag on an activity's decor view, others fake a status bar by giving a view a top margin of the
 * bar height, and the rest set a view's size or background. statusBarHeight is a shared cache that
 * starts at -1 and is filled on the first margin call.
 */
package com.yy.mobile.ui.utils;

import android.app.Activity;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.yy.mobile.util.ResolutionUtils;

public class ViewUtils {
    // 沉浸式状态栏涉及的相关 util
    public static int statusBarHeight = -1;

    /**
     * 设置状态栏文字颜色
     * @param activity
     * @param lightText 为 true 时清除浅色状态栏标志，否则设置该标志
     */
    public static void setStatusTextColor(@NonNull Activity activity, boolean lightText) {
        // The flag exists only from API 23; older devices are left unchanged.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View decorView = activity.getWindow().getDecorView();
            if (decorView != null) {
                // Reading the current flags first keeps every other visibility bit as it was.
                int vis = decorView.getSystemUiVisibility();
                // true clears the light-status-bar flag, giving light text on a dark bar.
                if (lightText) {
                    vis &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
                } else {
                    vis |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
                }
                decorView.setSystemUiVisibility(vis);
            }
        }
    }

    public static void setVirtualStatusBarMargin(@NonNull View view) {
        setVirtualStatusBarMargin(view, 0);
    }

    public static void setVirtualStatusBarMargin(@NonNull View view, int extra) {
        if (statusBarHeight < 0) {// 获取状态栏高度
            statusBarHeight = ResolutionUtils.getStatusBarHeight(view.getContext());
        }
        // The margin is extra plus the bar height, for example 10 + 24 = 34 px.
        setViewTopMargin(view, extra + ResolutionUtils.getStatusBarHeight(view.getContext()));
    }

    public static void setViewTopMargin(@NonNull View view, int topMargin) {
        // 虚拟出一块状态栏
        ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        // The layout params must be MarginLayoutParams or the cast throws; null params make this a
        // no-op.
        if (lp != null)
            lp.topMargin = topMargin;
    }

    public static void setViewSize(@NonNull View view, int width, int height) {
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        if(lp != null) {
            lp.width = width;
            lp.height = height;
        }
    }

    public static void setBackground(@NonNull View view, @DrawableRes int drawableInt) {
        int sdk = Build.VERSION.SDK_INT;
        if (sdk >= Build.VERSION_CODES.JELLY_BEAN) {
            view.setBackground(ContextCompat.getDrawable(view.getContext(), drawableInt));
        } else {
            view.setBackgroundResource(drawableInt);
        }
    }
}
