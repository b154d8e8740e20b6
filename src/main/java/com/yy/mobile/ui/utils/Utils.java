/*
 * Static, stateless helpers for Android screens: attaching a fragment, telling whether a Context
 * is a usable Activity, converting dp to px, paging a list into fixed-size groups, shortening text
 * with dots, finding log files in the app cache, and checking which activity tops the current
 * task. addFragmentToActivity validates its arguments through checkNotNull, and
 * getInternalLogFiles turns the results of internalLogFiles into path strings.
 */
package com.yy.mobile.ui.utils;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.yy.mobile.config.BasicConfig;
import com.yy.mobile.util.log.MLog;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class Utils {

    private static final String TAG = "Utils";

    /**
     * The <code>fragment</code> is added to the container view with id
     * <code>frameId</code>. The operation is performed by the
     * <code>fragmentManager</code>.
     */
    public static void addFragmentToActivity(@NonNull FragmentManager fragmentManager, @NonNull Fragment fragment, int frameId) {
        checkNotNull(fragmentManager);
        checkNotNull(fragment);
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.add(frameId, fragment);
        // commit() only schedules the transaction, so the fragment is not yet attached when this
        // method returns.
        transaction.commit();
    }

    /**
     * True only for a non-null Activity that is neither finishing nor destroyed; each rejection is
     * logged.
     */
    @TargetApi(17)
    public static boolean checkActivityValid(Context context) {
        if (context == null) {
            MLog.info("checkActivityValid", "context is null");
            return false;
        }
        if (!(context instanceof Activity)) {
            MLog.info("checkActivityValid", "context is not activity");
            return false;
        }
        Activity activity = (Activity) context;
        if (activity.isFinishing()) {
            MLog.info("checkActivityValid", "context is isFinishing");
            return false;
        }
        boolean notDestroyed = !activity.isDestroyed();
        MLog.info("checkActivityValid", "context is isDestroyed:" + notDestroyed);
        return notDestroyed;
    }

    /** dp to px for the context's display density, rounded to the nearest pixel. */
    public static int dipToPx(Context context, float dip) {
        // Adding 0.5 before truncation rounds the result: 10 dp at density 2.75 gives 27.5 + 0.5,
        // so 28 px.
        return (int) (dip * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * Returns its argument so it can wrap an expression; null throws a NullPointerException with
     * no message.
     */
    public static <T> T checkNotNull(T reference) {
        if (reference == null) {
            throw new NullPointerException();
        }
        return reference;
    }

    /**
     * A null or empty source, or pageSize <= 0, gives an empty list.
     */
    public static <T> List<List<T>> fixedGrouping(List<T> source, int pageSize) {
        if (source == null || source.size() == 0 || pageSize <= 0)
            return new ArrayList<>();

        List<List<T>> result = new ArrayList<>();
        int remainder = source.size() % pageSize;
        // The loop runs size + 1 passes. With 10 items and pageSize 4, remainder is 2 and size is
        // 3, so the passes cover 0-3, 4-7, 8-9 and one empty pass. With 8 items, size is 1, giving
        // two full pages.
        int size = (remainder == 0) ? source.size() / pageSize - 1 : source.size() / pageSize + 1;
        for (int i = 0; i < size + 1; i++) {
            List<T> subset = new ArrayList<>();
            for (int j = i * pageSize; j < pageSize * (i + 1); j++) {
                if (j < source.size()) {
                    subset.add(source.get(j));
                }
            }
            // Drops the empty page made by the extra pass.
            if (!subset.isEmpty()) {
                result.add(subset);
            }
        }
        return result;
    }

    /**
     * Longer text keeps maxLength - 1 characters plus three dots, so "abcdef" with maxLength 4
     * becomes "abc...". Null, empty or short text is returned unchanged.
     */
    public static String getContentEllipsizeEnd(String text, int maxLength) {
        if (!TextUtils.isEmpty(text) && text.length() > maxLength && maxLength > 0) {
            text = text.substring(0, maxLength - 1) + "...";
            MLog.info("getShortContent", "ret:" + text);
        }
        return text;
    }

    public static List<String> getInternalLogFiles() {
        List<File> listFiles = internalLogFiles();
        List<String> logFiles = new ArrayList<>();
        for (File file : listFiles) {
            logFiles.add(file.getAbsolutePath());
        }
        return logFiles;
    }

    public static List<File> internalLogFiles() {
        try {
            String packPath = BasicConfig.getInstance().getAppContext().getCacheDir().getAbsolutePath();
            // Only a log path outside the cache directory leads to listing the *.txt files in
            // cache/logs; otherwise the result is an empty list. A missing folder or any exception
            // also gives an empty list.
            if (!MLog.getLogPath().startsWith(packPath)) {
                File[] fileVar = new File(packPath + "/logs").listFiles(
                        (dir, name) -> name.endsWith(".txt"));
                if (fileVar != null) {
                    return new ArrayList<>(Arrays.asList(fileVar));
                }
            } else {
                MLog.info(TAG, "use external internalLogFiles");
            }
        } catch (Exception e) {
            MLog.error(TAG, "internalLogFiles", e);
        }
        return new ArrayList<>();
    }

    /**
     * True only when the class of context itself matches the top activity of the most recent task;
     * a null context gives false.
     */
    public static boolean isActivityOnTop(Context context) {
        if (context == null) {
            return false;
        }
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningTaskInfo> runningTaskInfos = activityManager.getRunningTasks(1);
        return runningTaskInfos.size() > 0 &&
                runningTaskInfos.get(0).topActivity.getClassName().equals(context.getClass().getName());
    }

    /**
     * Same check, but against a given class name; context must be non-null.
     */
    public static boolean isTargetActivity(Context context, String activity) {
        ActivityManager activityManager = (ActivityManager) context.getApplicationContext().getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningTaskInfo> runningTaskInfos = activityManager.getRunningTasks(1);
        return runningTaskInfos.size() > 0 &&
                runningTaskInfos.get(0).topActivity.getClassName().equals(activity);
    }

    /**
     * Non-Activity contexts pass; an Activity passes unless it is destroyed or finishing.
     */
    public static  boolean isValidContextForGlide(final Context context) {
        if (context == null) {
            return false;
        }
        if (context instanceof Activity) {
            final Activity activity = (Activity) context;
            if (activity.isDestroyed() || activity.isFinishing()) {
                return false;
            }
        }
        return true;
    }
}
