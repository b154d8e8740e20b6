/*
 * Reads the app's own version name through PackageManager, giving an empty string instead of null
 * when the context is missing or the lookup fails.
 */
package com.yy.g.patch.util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

public class AppInfoUtils {
    public static String getVersionName(Context context) {
        if (context == null) {
            return "";
        }

        PackageInfo packageInfo = getPackageInfo2(context);
        if (packageInfo != null) {
            return packageInfo.versionName;
        } else {
            return "";
        }
    }

    /**
     * Return the package info of application
     *
     * @param context the context
     * @return PackageInfo object which includes metadata of the package
     */
    public static PackageInfo getPackageInfo2(Context context) {
        // Looks up the running package with flags 0; a NameNotFoundException is logged, any other
        // Throwable is swallowed, and both end in a null return.
        try {
            PackageManager packageManager = context.getPackageManager();
            String packageName = context.getPackageName();
            return packageManager.getPackageInfo(packageName, 0);
        } catch (PackageManager.NameNotFoundException packageException) {
            PatchLog.error("patchsdk.AppInfoUtils","getPackageInfo error msg: " + packageException.getMessage());
        } catch (Throwable e) {
            return null;
        }
        return null;
    }
}
