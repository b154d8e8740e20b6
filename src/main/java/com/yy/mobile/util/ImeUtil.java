package com.yy.mobile.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.inputmethod.InputMethodInfo;
import android.view.inputmethod.InputMethodManager;

/**
 * Showing and hiding the soft keyboard, and the app's own input method.
 */
public class ImeUtil {

    private static InputMethodManager imm(Context context) {
        return (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
    }

    /** Hides the keyboard of the activity's focused view. */
    public static void hideIME(Activity activity) {
        if (activity == null) {
            return;
        }
        View view = activity.getCurrentFocus();
        if (view == null) {
            view = activity.getWindow().getDecorView();
        }
        hideIME(activity, view, 0);
    }

    public static void hideIME(Context context, View view) {
        hideIME(context, view, 0);
    }

    public static void hideIME(Context context, View view, int flags) {
        if (context == null || view == null) {
            return;
        }
        InputMethodManager imm = imm(context);
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), flags);
        }
    }

    /** Hides the keyboard of a dialog's window. */
    public static void dismissImeInDialog(Context context) {
        if (context instanceof Activity) {
            hideIME((Activity) context);
        }
    }

    public static void showIME(Context context, View view) {
        showIME(context, view, InputMethodManager.SHOW_IMPLICIT);
    }

    public static void showIME(Context context, View view, int flags) {
        if (context == null || view == null) {
            return;
        }
        view.requestFocus();
        InputMethodManager imm = imm(context);
        if (imm != null) {
            imm.showSoftInput(view, flags);
        }
    }

    /** Shows the keyboard after the delay (ms), once the view can take focus. */
    public static void showIMEDelay(final Context context, final View view, long delay) {
        new Handler(Looper.getMainLooper()).postDelayed(() -> showIME(context, view), delay);
    }

    /** The app's own input method is enabled. */
    public static boolean isYyImeActive(Context context) {
        InputMethodManager imm = imm(context);
        if (imm == null) {
            return false;
        }
        for (InputMethodInfo info : imm.getEnabledInputMethodList()) {
            if (context.getPackageName().equals(info.getPackageName())) {
                return true;
            }
        }
        return false;
    }

    /** The app's own input method is enabled but another one is the default. */
    public static boolean isActiveAndNotDefaultIme(Context context) {
        if (!isYyImeActive(context)) {
            return false;
        }
        String current = Settings.Secure.getString(context.getContentResolver(),
                Settings.Secure.DEFAULT_INPUT_METHOD);
        return current == null || !current.startsWith(context.getPackageName() + "/");
    }

    /** Shows the system's input method picker. */
    public static void openChangeIme(Context context) {
        InputMethodManager imm = imm(context);
        if (imm != null) {
            imm.showInputMethodPicker();
        }
    }

    /** Opens the system's input method settings. */
    public static void openSettingIme(Context context) {
        Intent intent = new Intent(Settings.ACTION_INPUT_METHOD_SETTINGS);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
