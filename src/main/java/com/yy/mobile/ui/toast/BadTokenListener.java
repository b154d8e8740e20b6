package com.yy.mobile.ui.toast;

import androidx.annotation.NonNull;

/**
 * When a window manager exception(BadTokenException) occurred by a toast,
 * this interface is used to notify you.
 */
public interface BadTokenListener {
    /**
     * Invoked when a WindowManager BadTokenException is caught.
     *
     * @param toast the toast
     */
    void onBadTokenCaught(@NonNull android.widget.Toast toast);
}
