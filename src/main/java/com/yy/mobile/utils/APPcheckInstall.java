package com.yy.mobile.utils;

import android.content.Context;
import android.content.pm.PackageManager;

/** Checks whether a client app a share needs is installed. */
public class APPcheckInstall {
    private static final String QQ_PACKAGE = "com.tencent.mobileqq";

    public static boolean isQQClientAvailable(Context context) {
        try {
            context.getPackageManager().getPackageInfo(QQ_PACKAGE, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
