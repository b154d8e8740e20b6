package tv.athena.util.common;

import android.app.Activity;

import tv.athena.util.ui.SoftInputHelper;

/**
 * Following the height of an activity's soft keyboard.
 */
public final class KeyboardUtils {

    /** Told the keyboard's new height, 0 when it is hidden. */
    public interface OnSoftInputChangedListener {
        void onSoftInputChanged(int height);
    }

    private KeyboardUtils() {
    }

    public static void registerSoftInputChangedListener(Activity activity, OnSoftInputChangedListener listener) {
        SoftInputHelper.register(activity, listener);
    }

    public static void unregisterSoftInputChangedListener(Activity activity) {
        SoftInputHelper.unregister(activity);
    }

    /** Drops everything kept for the activity. */
    public static void release(Activity activity) {
        SoftInputHelper.unregister(activity);
    }
}
