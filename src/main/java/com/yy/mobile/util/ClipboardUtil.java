package com.yy.mobile.util;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

import com.yy.mobile.config.BasicConfig;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Copying text to and reading text from the clipboard.
 */
public class ClipboardUtil {

    /** Puts the text on the clipboard under the label; false if that failed. */
    public static boolean setText(String label, CharSequence text) {
        Context context = BasicConfig.getInstance().getAppContext();
        ClipboardManager cm = context == null ? null
                : (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        if (cm == null) {
            return false;
        }
        try {
            cm.setPrimaryClip(ClipData.newPlainText(label, text == null ? "" : text));
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Reads the clipboard's text once the activity's window has focus (the system hands the
     * clipboard only to the focused app) and gives it to the callback; "" when there is none.
     */
    public static void getClipBoardText(final Activity activity, final Function1<String, Unit> callback) {
        activity.getWindow().getDecorView().post(() -> {
            ClipboardManager cm = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
            String text = "";
            if (cm != null && cm.hasPrimaryClip() && cm.getPrimaryClip() != null
                    && cm.getPrimaryClip().getItemCount() > 0) {
                CharSequence s = cm.getPrimaryClip().getItemAt(0).coerceToText(activity);
                text = s == null ? "" : s.toString();
            }
            callback.invoke(text);
        });
    }
}
