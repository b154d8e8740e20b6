package com.yy.mobile;

import static org.robolectric.Shadows.shadowOf;

import com.yy.mobile.crash.LooperCrashCatcher;
import com.yy.sdk.patch.lib.loader.PatchApplication;

import java.io.File;

/**
 * The manifest's Application (the patch loader, which creates GarvaToApp and hands it every call),
 * with two things Robolectric's host lacks: a native library folder (ProtoMgrImpl.initsdk reads it;
 * a device always has one), and a main looper that LooperCrashCatcher's nested Looper.loop() would
 * block in a test.
 */
public class TestHostApp extends PatchApplication {
    @Override
    public void onCreate() {
        shadowOf(getPackageManager()).getInternalMutablePackageInfo(getPackageName())
                .applicationInfo.nativeLibraryDir = new File(getFilesDir(), "lib").getPath();
        super.onCreate();
        LooperCrashCatcher.stop();
    }
}
