package tv.athena.util.ui;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;

/**
 * Follows the height of the soft keyboard of an activity and tells the listener when it changes.
 */
public final class SoftInputHelper {

    /** Told the new keyboard height, 0 when it is hidden. */
    public interface OnSoftInputChangedListener {
        void onSoftInputChanged(int height);
    }

    static OnSoftInputChangedListener listener;
    static int lastHeight;

    private SoftInputHelper() {
    }

    /** Starts telling the listener about the activity's keyboard height. */
    public static void registerSoftInputChangedListener(Activity activity, OnSoftInputChangedListener l) {
        listener = l;
        lastHeight = computeSoftInputHeight(activity);
        activity.getWindow().getDecorView().getViewTreeObserver()
                .addOnGlobalLayoutListener(new SoftInputLayoutListener(activity));
    }

    /** The part of the window the keyboard covers. */
    static int computeSoftInputHeight(Activity activity) {
        View decor = activity.getWindow().getDecorView();
        Rect visible = new Rect();
        decor.getWindowVisibleDisplayFrame(visible);
        int covered = decor.getRootView().getHeight() - visible.bottom;
        return Math.max(covered, 0);
    }
}
