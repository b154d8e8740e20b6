/*
 * Stand-in for the video player SDK's decoder side (com.yy.videoplayer.decoder), which ships with
 * its native libraries and is served by no registry. Only the members the tree calls.
 */
package com.yy.videoplayer.decoder;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.ConfigurationInfo;

/**
 * The OpenGL ES version of the device, read once from the activity manager.
 */
public class GLVersionUtils {
    private static volatile int glVersion;

    public static void holdGLVersion(Context context) {
        if (context == null) {
            return;
        }
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        ConfigurationInfo info = am == null ? null : am.getDeviceConfigurationInfo();
        glVersion = info == null ? 0 : info.reqGlEsVersion;
    }

    /**
     * The version as major << 16 | minor, 0 when unknown.
     */
    public static int getGlVersion() {
        return glVersion;
    }

    public static boolean isGLES20Supported() {
        return glVersion >= 0x20000;
    }
}
