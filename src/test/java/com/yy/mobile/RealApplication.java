package com.yy.mobile;

import android.app.Application;

import org.robolectric.RuntimeEnvironment;

/**
 * On a device PatchApplication.monkeyPatchApplication puts GarvaToApp in the framework's records in
 * place of the patch loader, so every Activity's getApplication() is GarvaToApp and the lifecycle
 * callbacks GarvaToApp registers (AppActiveDelegate: toasts only show in the foreground,
 * GameVoiceActivityLifecycleCallbacks ...) see the activities. Robolectric hands activities its own
 * application record instead; this points that record at GarvaToApp, as the swap does.
 * TestHostApp's own assignment in onCreate does not hold: Robolectric stores the application its
 * supplier returned (TestHostApp) after onCreate.
 */
public final class RealApplication {
    private RealApplication() {
    }

    @SuppressWarnings("deprecation")
    public static void bind() {
        RuntimeEnvironment.application = (Application) GarvaToApp.gContext;
    }
}
