package tv.athena.util.ui;

import android.app.Activity;
import android.graphics.Rect;
import android.os.Build;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowInsets;

import java.util.Map;
import java.util.WeakHashMap;

import tv.athena.util.common.KeyboardUtils;

/**
 * Follows the height of the soft keyboard of activities and tells the listener when it changes.
 */
public final class SoftInputHelper {

    static KeyboardUtils.OnSoftInputChangedListener listener;
    static int lastHeight;

    private static final Map<Activity, ViewTreeObserver.OnGlobalLayoutListener> sLayoutListeners = new WeakHashMap<>();

    private SoftInputHelper() {
    }

    /** Starts telling the listener about the activity's keyboard height. */
    public static void register(Activity activity, KeyboardUtils.OnSoftInputChangedListener l) {
        unregister(activity);
        listener = l;
        lastHeight = computeSoftInputHeight(activity);
        SoftInputLayoutListener layoutListener = new SoftInputLayoutListener(activity);
        activity.getWindow().getDecorView().getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
        sLayoutListeners.put(activity, layoutListener);
    }

    public static void unregister(Activity activity) {
        ViewTreeObserver.OnGlobalLayoutListener layoutListener = sLayoutListeners.remove(activity);
        if (layoutListener != null) {
            activity.getWindow().getDecorView().getViewTreeObserver().removeOnGlobalLayoutListener(layoutListener);
            listener = null;
        }
    }

    /** The part of the window the keyboard covers. */
    static int computeSoftInputHeight(Activity activity) {
        View decor = activity.getWindow().getDecorView();
        Rect visible = new Rect();
        decor.getWindowVisibleDisplayFrame(visible);
        int covered = decor.getRootView().getHeight() - visible.bottom;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            WindowInsets insets = decor.getRootWindowInsets();
            if (insets != null) {
                covered -= insets.getStableInsetBottom();
            }
        }
        return Math.max(covered, 0);
    }
}
