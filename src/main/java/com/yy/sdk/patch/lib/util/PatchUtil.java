package com.yy.sdk.patch.lib.util;

import android.content.Context;

/** Switches of the patch SDK kept in its preferences. */
public final class PatchUtil {
    private PatchUtil() {
    }

    /** Patching is on unless a rollback of the patch was asked for. */
    public static boolean isPatchEnabled(Context context) {
        return context != null
                && !context.getSharedPreferences("patch_sdk", Context.MODE_PRIVATE).getBoolean("rollback_patch", false);
    }
}
