/*
 * Static helpers for the update library. They cache one SimpleDateFormat per pattern for use on
 * the main thread, build request signs that are also recorded in UpdatePref, and post or cancel
 * Runnables on a Handler bound to the main Looper.
 */
package com.duowan.appupdatelib.utils;

import android.os.Handler;
import android.os.Looper;

import java.text.SimpleDateFormat;
import java.util.HashMap;

public class AppUtils {
    /**
     * A plain HashMap with no lock. getDateFormat touches it only from the main thread, so the map
     * and the cached formatters are used by one thread.
     */
    private static HashMap<String, SimpleDateFormat> dateFormatCache = new HashMap();
    private static volatile Handler mainHandler = new Handler(Looper.getMainLooper());

    public static SimpleDateFormat getDateFormat(String format) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            SimpleDateFormat ret = dateFormatCache.get(format);
            if (ret == null) {
                ret = new SimpleDateFormat(format);
                dateFormatCache.put(format, ret);
            }
            return ret;
        }

        // Other threads get a fresh formatter on each call, because SimpleDateFormat instances are
        // not thread-safe.
        return new SimpleDateFormat(format);
    }

    /**
     * Besides returning the MD5 of "appid=...&timestamp=...&k=...", this stores the sign and
     * timestamp in UpdatePref, so later reads see the last signed pair.
     */
    public static String buildSign(String appId, String timeStamp, String key) {
        String signString = String.format("appid=%s&timestamp=%s&k=%s", appId, timeStamp, key);
        String sign = Md5Utils.md5(signString);
        UpdatePref.getInstance().setSign(sign);
        UpdatePref.getInstance().setTimeStamp(timeStamp);
        return sign;
    }

    public static void postDelayed(Runnable runnable, long delay) {
        // A null runnable is ignored rather than passed to the Handler.
        if (runnable == null) return;
        AppUtils.mainHandler.postDelayed(runnable, delay);
    }

    public static void post(Runnable runnable) {
        // A null runnable is ignored rather than passed to the Handler.
        if (runnable == null) return;
        AppUtils.mainHandler.post(runnable);
    }

    public static void removeAllCallbacks() {
        // A null token removes every pending callback and message on this handler, so anything
        // queued through post or postDelayed is dropped.
        AppUtils.mainHandler.removeCallbacksAndMessages(null);

    }

}
