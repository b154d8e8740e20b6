package com.yy.sdk.patch.lib.loader;

import android.app.Application;
import android.content.Intent;

import com.tencent.tinker.entry.ApplicationLike;

/**
 * The application delegate the patch loader creates (PatchApplication names it); the last one
 * made is the one the SDK works with.
 */
public class PatchApplicationLike extends ApplicationLike {
    private static volatile PatchApplicationLike instance;

    public PatchApplicationLike(Application application, int tinkerFlags, boolean tinkerLoadVerifyFlag,
                                long applicationStartElapsedTime, long applicationStartMillisTime, Intent tinkerResultIntent) {
        super(application, tinkerFlags, tinkerLoadVerifyFlag, applicationStartElapsedTime, applicationStartMillisTime,
                tinkerResultIntent);
        instance = this;
    }

    /** The delegate made by the loader, or null before it made one. */
    public static PatchApplicationLike getPatchApplicationLike() {
        return instance;
    }
}
