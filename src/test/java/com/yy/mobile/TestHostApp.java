package com.yy.mobile;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.pm.PackageInfo;

import com.yy.mobile.crash.LooperCrashCatcher;
import com.yy.sdk.patch.lib.loader.PatchApplication;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.net.URL;
import java.util.Enumeration;
import java.util.HashSet;
import java.util.Set;

/**
 * The manifest's Application (the patch loader, which creates GarvaToApp and hands it every call),
 * with what Robolectric's host lacks: a native library folder (ProtoMgrImpl.initsdk reads it;
 * a device always has one), and a main looper that LooperCrashCatcher's nested Looper.loop() would
 * block in a test. And ARouter's route tables: on a device ARouter finds them
 * (com.alibaba.android.arouter.routes.ARouter$$Root$$..., $$Interceptors$$..., $$Providers$$...) by
 * scanning the APK's dex files on a new install and keeps their names in its SharedPreferences cache,
 * which it reads on later starts of the same version. This host has no dex files: before the start
 * (GarvaToApp initialises the Router on its NormalHandler thread) the names of the tables on the class
 * path go into that cache, as a former start of this version would have left them.
 */
public class TestHostApp extends PatchApplication {
    @Override
    public void onCreate() {
        freshRouter();
        seedRouteCache(this);
        shadowOf(getPackageManager()).getInternalMutablePackageInfo(getPackageName())
                .applicationInfo.nativeLibraryDir = new File(getFilesDir(), "lib").getPath();
        super.onCreate();
        LooperCrashCatcher.stop();
    }

    /**
     * A device starts the app in a new process; this host starts one per test in the same JVM, where
     * ARouter's static tables and flags outlive the last app (a second init then finds its interceptor
     * registered twice): empty them, as a new process has them.
     */
    private static void freshRouter() {
        try {
            Method clear = Class.forName("com.alibaba.android.arouter.core.Warehouse").getDeclaredMethod("clear");
            clear.setAccessible(true);
            clear.invoke(null);
            for (String type : new String[] {"com.alibaba.android.arouter.launcher.ARouter",
                    "com.alibaba.android.arouter.launcher._ARouter"}) {
                Field hasInit = Class.forName(type).getDeclaredField("hasInit");
                hasInit.setAccessible(true);
                hasInit.setBoolean(null, false);
            }
            Field routerInit = Class.forName("com.yy.mobile.router.Router").getDeclaredField("init");
            routerInit.setAccessible(true);
            ((java.util.concurrent.atomic.AtomicBoolean) routerInit.get(null)).set(false);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("cannot reset ARouter for a new app", e);
        }
    }

    private static void seedRouteCache(Context context) {
        try {
            Set<String> tables = new HashSet<>();
            Enumeration<URL> dirs = TestHostApp.class.getClassLoader()
                    .getResources("com/alibaba/android/arouter/routes");
            while (dirs.hasMoreElements()) {
                for (String f : new File(dirs.nextElement().toURI()).list()) {
                    if (f.endsWith(".class")) {
                        tables.add("com.alibaba.android.arouter.routes." + f.substring(0, f.length() - 6));
                    }
                }
            }
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            context.getSharedPreferences("SP_AROUTER_CACHE", Context.MODE_PRIVATE).edit()
                    .putStringSet("ROUTER_MAP", tables)
                    .putString("LAST_VERSION_NAME", info.versionName)
                    .putInt("LAST_VERSION_CODE", info.versionCode)
                    .commit();
        } catch (Exception e) {
            throw new IllegalStateException("ARouter route tables not found on the class path", e);
        }
    }
}
