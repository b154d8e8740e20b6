/*
 * Stand-in for part of the video player SDK that ships with its native libraries and is served by
 * no registry. Only the members the tree calls.
 */
package com.yy.videoplayer.utils;

import com.duowan.mobile.YYApp;

public class InfoUtil {

    /**
     * The app's version name, or "" when unknown.
     */
    public static String getVersionName() {
        try {
            return YYApp.context.getPackageManager().getPackageInfo(YYApp.context.getPackageName(), 0).versionName;
        } catch (Exception e) {
            return "";
        }
    }
}
