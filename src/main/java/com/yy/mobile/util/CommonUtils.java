package com.yy.mobile.util;

import android.app.ActivityManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.util.Log;

import androidx.core.content.ContextCompat;

import com.yy.mobile.config.BasicConfig;
import com.yy.mobile.util.log.MLog;

import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * Odds and ends: colours, date formats, memory figures, the privacy consent flag.
 */
public class CommonUtils {

    private static final String PREF_NAME = "CommonUtils";
    private static final String KEY_PRIVACY_ALLOWED = "privacy_allowed";

    /** The app's primary colour (titles and buttons). */
    private static final int PRIMARY_COLOR = Color.parseColor("#856FF7");

    private static volatile Boolean sPrivacyAllowed;

    private static Context context() {
        return BasicConfig.getInstance().getAppContext();
    }

    public static int getColor(int colorRes) {
        return ContextCompat.getColor(context(), colorRes);
    }

    public static int getPrimaryColor() {
        return PRIMARY_COLOR;
    }

    public static SimpleDateFormat getSimpleDateFormat(String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault());
    }

    /** Logs the stack of the calling thread under the tag. */
    public static void dumpInfo(String tag) {
        MLog.info(tag, "dumpInfo: " + Log.getStackTraceString(new Throwable("dumpInfo")));
    }

    /** The stack trace of the throwable as text; "" for null. */
    public static String dumpInfo(Throwable throwable) {
        return throwable == null ? "" : Log.getStackTraceString(throwable);
    }

    /** A byte count as text, such as "1.5MB". */
    public static String formatSize(long size) {
        if (size < 1024) {
            return size + "B";
        } else if (size < 1024 * 1024) {
            return String.format(Locale.US, "%.1fKB", size / 1024f);
        } else if (size < 1024L * 1024 * 1024) {
            return String.format(Locale.US, "%.1fMB", size / (1024f * 1024));
        }
        return String.format(Locale.US, "%.1fGB", size / (1024f * 1024 * 1024));
    }

    /** The heap limit in MB for a large-heap app on this device. */
    public static int getLargeMemoryClass() {
        ActivityManager am = (ActivityManager) context().getSystemService(Context.ACTIVITY_SERVICE);
        return am == null ? 0 : am.getLargeMemoryClass();
    }

    /**
     * The device id the app reports. The app reads no phone identifiers, so this is the
     * installation's Android id, once the user has agreed to the privacy terms; "" before.
     */
    public static String getImei() {
        if (!isPrivacyAllowed()) {
            return "";
        }
        String id = android.provider.Settings.Secure.getString(context().getContentResolver(),
                android.provider.Settings.Secure.ANDROID_ID);
        return id == null ? "" : id;
    }

    private static SharedPreferences prefs() {
        return context().getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }

    /** Whether the user has agreed to the privacy terms. */
    public static boolean isPrivacyAllowed() {
        Boolean allowed = sPrivacyAllowed;
        if (allowed == null) {
            if (context() == null) {
                return false;
            }
            allowed = prefs().getBoolean(KEY_PRIVACY_ALLOWED, false);
            sPrivacyAllowed = allowed;
        }
        return allowed;
    }

    public static void updatePrivacyAllowed(boolean allowed) {
        sPrivacyAllowed = allowed;
        prefs().edit().putBoolean(KEY_PRIVACY_ALLOWED, allowed).apply();
    }
}
