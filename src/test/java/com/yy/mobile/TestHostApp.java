package com.yy.mobile;

import static org.robolectric.Shadows.shadowOf;

import com.yy.mobile.crash.LooperCrashCatcher;
import com.yy.sdk.patch.lib.loader.PatchApplication;

import java.io.File;

import org.robolectric.RuntimeEnvironment;

/**
 * The manifest's Application (the patch loader, which creates GarvaToApp and hands it every call),
 * with what Robolectric's host lacks: a native library folder (ProtoMgrImpl.initsdk reads it; a device
 * always has one); a main looper that LooperCrashCatcher's nested Looper.loop() would block in a test;
 * and the swap PatchApplication.monkeyPatchApplication makes in the framework's records on a device, so
 * that activities get GarvaToApp as their application and its lifecycle callbacks see them.
 */
@SuppressWarnings("deprecation")
public class TestHostApp extends PatchApplication {
    @Override
    public void onCreate() {
        shadowOf(getPackageManager()).getInternalMutablePackageInfo(getPackageName())
                .applicationInfo.nativeLibraryDir = new File(getFilesDir(), "lib").getPath();
        super.onCreate();
        LooperCrashCatcher.stop();
        RuntimeEnvironment.setApplicationSupplier(() -> GarvaToApp.gContext);
        RuntimeEnvironment.application = GarvaToApp.gContext;
    }
}
