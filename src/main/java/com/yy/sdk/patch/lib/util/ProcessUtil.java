package com.yy.sdk.patch.lib.util;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Process;

/** Which process of the app this is: the main one or the patch one (":patch"). */
public final class ProcessUtil {
    private ProcessUtil() {
    }

    public static String getProcessName(Context context) {
        int pid = Process.myPid();
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (am != null && am.getRunningAppProcesses() != null) {
            for (ActivityManager.RunningAppProcessInfo info : am.getRunningAppProcesses()) {
                if (info.pid == pid) {
                    return info.processName;
                }
            }
        }
        return null;
    }

    public static boolean isMainProcess(Context context) {
        String name = getProcessName(context);
        return name == null || name.equals(context.getPackageName());
    }

    public static boolean isPatchProcess(Context context) {
        String name = getProcessName(context);
        return name != null && name.endsWith(":patch");
    }
}
