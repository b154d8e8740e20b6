package com.yy.mobile.util;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;
import android.graphics.drawable.Icon;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

import com.yy.mobile.config.BasicConfig;
import com.yy.mobile.util.log.MLog;

/**
 * Helpers around activities and the app itself.
 */
public class AppHelperUtils {

    /** The activity a context belongs to, unwrapping context wrappers; null if none. */
    public static Activity findActivity(Context context) {
        while (context != null) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            if (!(context instanceof ContextWrapper)) {
                return null;
            }
            Context base = ((ContextWrapper) context).getBaseContext();
            if (base == context) {
                return null;
            }
            context = base;
        }
        return null;
    }

    /** True when the context's activity is finishing or destroyed, or when there is none. */
    public static boolean isActivityDestroyed(Context context) {
        Activity activity = findActivity(context);
        return activity == null || activity.isFinishing() || activity.isDestroyed();
    }

    /** Logs the name of the process this runs in. */
    public static void printCurrentProcessName(Context context, String tag) {
        int pid = android.os.Process.myPid();
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (am != null && am.getRunningAppProcesses() != null) {
            for (ActivityManager.RunningAppProcessInfo info : am.getRunningAppProcesses()) {
                if (info.pid == pid) {
                    MLog.info(tag, "current process: " + info.processName);
                    return;
                }
            }
        }
        MLog.info(tag, "current process: pid " + pid);
    }

    /** Asks the launcher to pin a shortcut that opens the app. */
    public static void addShortcut() {
        Context context = BasicConfig.getInstance().getAppContext();
        if (context == null || Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            return;
        }
        ShortcutManager manager = context.getSystemService(ShortcutManager.class);
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        if (manager == null || launch == null || !manager.isRequestPinShortcutSupported()) {
            return;
        }
        CharSequence label = context.getApplicationInfo().loadLabel(context.getPackageManager());
        ShortcutInfo info = new ShortcutInfo.Builder(context, "launcher")
                .setShortLabel(label)
                .setIcon(Icon.createWithResource(context, context.getApplicationInfo().icon))
                .setIntent(launch.setAction(Intent.ACTION_MAIN))
                .build();
        manager.requestPinShortcut(info, null);
    }

    private static ResolveInfo resolveDefault(String schema, Activity activity) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(schema));
        return activity.getPackageManager().resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY);
    }

    /**
     * The package that opens the schema by default; "android" when the system would ask (no
     * default), "" when nothing opens it.
     */
    public static String getDefaultOpenPkg(String schema, Activity activity) {
        ResolveInfo info = resolveDefault(schema, activity);
        return info == null || info.activityInfo == null ? "" : info.activityInfo.packageName;
    }

    /** 1 when an app is set to open the schema by default, else 0. */
    public static int getDefaultOpenStatu(String schema, Activity activity) {
        String pkg = getDefaultOpenPkg(schema, activity);
        return pkg.isEmpty() || "android".equals(pkg) ? 0 : 1;
    }

    /** Opens the settings page of the package, where the user clears its defaults. */
    public static void clearDefaultOpenAll(String pkg, Activity activity) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", pkg, null));
        activity.startActivity(intent);
    }
}
