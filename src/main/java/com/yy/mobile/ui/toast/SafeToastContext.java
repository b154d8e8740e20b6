/*
 * Wraps the application context handed to a toast's view so that the window manager it gives out
 * swallows failures from adding, removing or updating views. Toast.makeText and Toast.setView
 * install this context on the view. Its getApplicationContext returns a fresh wrapper whose
 * getSystemService swaps the window service for WindowManagerWrapper, while every other service
 * name goes to the real application context. When addView fails with a BadTokenException, the
 * listener set through setBadTokenListener is told, and it receives the toast given at
 * construction.
 */
package com.yy.mobile.ui.toast;

import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Region;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.yy.mobile.config.BasicConfig;
import com.yy.mobile.util.log.MLog;

/**
 * A Context that wrap of system window service
 * that simply prevent exceptions for app's life...
 */
final class SafeToastContext extends ContextWrapper {

    /**
     * Toast handed to the listener: for makeText this is the platform toast, for setView it is the
     * wrapping Toast.
     */
    @NonNull
    private android.widget.Toast toast;

    /**
     * Stays null until set; while it is null a bad-token failure is still swallowed, but nobody is
     * told.
     */
    @Nullable
    private BadTokenListener badTokenListener;

    SafeToastContext(@NonNull Context base, @NonNull android.widget.Toast toast) {
        // The base is always the caller's application context, so an activity context passed in is
        // not held here.
        super(base.getApplicationContext());
        this.toast = toast;
    }

    @Override
    public Context getApplicationContext() {
        // A new wrapper is made on each call, and it reads the outer instance's listener and toast
        // only when a failure happens, so a listener set after this call still applies.
        return new ApplicationContextWrapper(getBaseContext().getApplicationContext());
    }

    public void setBadTokenListener(@NonNull BadTokenListener badTokenListener) {
        this.badTokenListener = badTokenListener;
    }

    private final class ApplicationContextWrapper extends ContextWrapper {

        private ApplicationContextWrapper(@NonNull Context base) {
            super(base);
        }

        @Override
        public Object getSystemService(@NonNull String name) {
            // Only the window service is wrapped and every other name passes straight through.
            if (Context.WINDOW_SERVICE.equals(name)) {
                WindowManager wm = (WindowManager) getBaseContext().getSystemService(name);
                return new WindowManagerWrapper(wm);
            }
            return super.getSystemService(name);
        }
    }

    private final class WindowManagerWrapper implements WindowManager {
        private static final String TAG = "WindowManagerWrapper";

        @NonNull
        private final WindowManager base;

        @Override
        public void addView(View view, ViewGroup.LayoutParams params) {
            // Any Throwable from the real addView is caught, so showing never fails here. After a
            // failure the view is removed again with removeViewImmediate, whose own errors are
            // logged and dropped, so a half-added view is not left attached. The listener is told
            // only for BadTokenException, and the debug log runs only for other failures in
            // debuggable builds.
            try {
                Log.d(TAG, "WindowManager's addView(view, params) has been hooked.");
                base.addView(view, params);
            } catch (Throwable t) {
                Log.i(TAG, t.getMessage());
                boolean isBadTokenException = false;
                if (t instanceof BadTokenException) {
                    isBadTokenException = true;
                    if (badTokenListener != null) {
                        badTokenListener.onBadTokenCaught(toast);
                    }
                }
                if (view != null) {
                    try {
                        base.removeViewImmediate(view);
                    } catch (Throwable t2) {
                        MLog.info(TAG, "t:" + t2);
                    }
                }
                if (BasicConfig.getInstance().isDebuggable()) {
                    if (!isBadTokenException) {
                        MLog.info(TAG, "问题解决了");
                    }
                }
            }
        }

        @Override
        public Display getDefaultDisplay() {
            return base.getDefaultDisplay();
        }

        @Override
        public void requestAppKeyboardShortcuts(KeyboardShortcutsReceiver receiver, int deviceId) {
            base.requestAppKeyboardShortcuts(receiver, deviceId);
        }

        /** Declared by the platform's own WindowManager (hidden from apps); passed to the base. */
        public Region getCurrentImeTouchRegion() {
            return base.getCurrentImeTouchRegion();
        }

        @Override
        public void removeView(View view) {
            // Removal and layout updates are passed on, but any Throwable is dropped, for example
            // when removing a view whose addView failed.
            try {
                base.removeView(view);
            } catch (Throwable t) {
                Log.d("", "");
            }
        }

        @Override
        public void removeViewImmediate(View view) {
            try {
                base.removeViewImmediate(view);
            } catch (Throwable t) {
                Log.d("", "");
            }
        }

        @Override
        public void updateViewLayout(View view, ViewGroup.LayoutParams params) {
            try {
                base.updateViewLayout(view, params);
            } catch (Throwable t) {
                Log.d("", "");
            }
        }

        private WindowManagerWrapper(@NonNull WindowManager base) {
            this.base = base;
        }
    }
}
