/*
 * On each global layout of the activity, recomputes the soft-input height through SoftInputHelper.
 * It notifies SoftInputHelper's shared listener only when the height differs from the stored last
 * height, then stores the new value.
 */
package tv.athena.util.ui;

import android.app.Activity;
import android.view.ViewTreeObserver;

final class SoftInputLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    final Activity activity;

    SoftInputLayoutListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onGlobalLayout() {
        if (SoftInputHelper.listener != null) {
            int curSoftInputHeight = SoftInputHelper.computeSoftInputHeight(this.activity);
            if (SoftInputHelper.lastHeight != curSoftInputHeight) {
                SoftInputHelper.listener.onSoftInputChanged(curSoftInputHeight);
                // Stored after notifying, so the next layout pass with the same height produces no
                // callback.
                SoftInputHelper.lastHeight = curSoftInputHeight;
            }
        }
    }
}
