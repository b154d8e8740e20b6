/*
 * Acts as a proxy application: the manifest declares this class, and the app's own Application
 * class is named by the PATCH_APPLICATION meta-data entry. In attachBaseContext it builds that
 * real application by reflection, hands it to the PatchApplicationLike singleton, and attaches it
 * to the same base context. In onCreate it rewrites the ActivityThread and LoadedApk references so
 * the framework sees the real application, sets hookApp, runs Tinker's startup and then the real
 * onCreate. From then on, the other overridden context and callback methods forward to the real
 * instance; before that they use this object's inherited behavior.
 */
package com.yy.sdk.patch.lib.loader;

import android.annotation.TargetApi;
import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.ComponentCallbacks;
import android.content.ContentResolver;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;

import androidx.annotation.Nullable;

import com.tencent.tinker.entry.ApplicationLike;
import com.tencent.tinker.loader.TinkerLoader;
import com.tencent.tinker.loader.app.TinkerApplication;
import com.tencent.tinker.loader.shareutil.ShareReflectUtil;
import com.yy.g.patch.util.PatchLog;

import java.lang.ref.WeakReference;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class PatchApplication extends TinkerApplication {

    private static final String TAG = "patchsdk.PatchApplication";

    /**
     * Meta-data key in the manifest's application entry whose value is the real Application class
     * name.
     */
    private static final String MANIFEST_APPLICATION = "PATCH_APPLICATION";

    /**
     * Loaded reflectively by initApplicationLike; it must expose a static
     * getPatchApplicationLike() and a field named application.
     */
    private static final String APPLICATION_LIKE = "com.yy.sdk.patch.lib.loader.PatchApplicationLike";

    /**
     * Set in attachBaseContext; a missing class name or any construction failure throws there
     * instead of leaving this null.
     */
    private Application realApplication = null;

    private String realApplicationName = null;

    /**
     * Stays false until onCreate has tried the reference swap; every forwarding override checks
     * it, so calls made during attachment still reach this proxy's own implementation.
     */
    private boolean hookApp = false;

    public PatchApplication() {
        // Tells TinkerApplication which ApplicationLike class and which loader class to use; the
        // flag value 7 and the boolean are passed through as given.
        super(7, APPLICATION_LIKE, TinkerLoader.class.getName(), false);
    }

    /**
     * Caches the name only when the lookup produced one. A failed lookup is logged and returns
     * null, and the next call tries the package manager again; initRealApplication turns that null
     * into an exception.
     */
    private String getRealApplication() {
        if (realApplicationName != null) {
            return realApplicationName;
        }
        try {
            ApplicationInfo appInfo = getPackageManager().getApplicationInfo(getPackageName(), PackageManager.GET_META_DATA);
            realApplicationName = appInfo.metaData.getString(MANIFEST_APPLICATION);
        } catch (PackageManager.NameNotFoundException e) {
            PatchLog.error(TAG, "get manifest application name exception msg: " + e.getMessage());
        }
        // Also runs after a failed lookup, in which case the logged name is null.
        PatchLog.info(TAG, "get manifest application name ok name: " + realApplicationName);
        return realApplicationName;
    }

    /**
     * The class is loaded without running its static initializers, which run when
     * getPatchApplicationLike is invoked. The returned singleton's application field is then
     * overwritten with the real instance. Any reflection failure is only logged, so startup
     * continues without the injection.
     */
    private void initApplicationLike() {
        try {
            Class<?> clazz = Class.forName(APPLICATION_LIKE, false, getClassLoader());
            ApplicationLike applicationLike = (ApplicationLike) clazz.getDeclaredMethod("getPatchApplicationLike").invoke(null);
            Field field = ShareReflectUtil.findField(clazz, "application");
            field.set(applicationLike, this.realApplication);
        } catch (Exception e) {
            PatchLog.error(TAG, "initApplicationLike exception msg: " + e.getMessage());
        }
    }

    /**
     * Needs the attached base context, because it uses the package manager and the class loader.
     * The real class must have a public no-argument constructor, as getConstructor() finds only
     * public ones. Any failure aborts startup with a RuntimeException.
     */
    private void initRealApplication() {
        String application = getRealApplication();
        if (application == null) {
            throw new RuntimeException("can not get real application from manifest!");
        }
        try {
            Class<?> app = Class.forName(application, false, getClassLoader());
            Constructor<?> ctor = app.getConstructor();
            realApplication = (Application) ctor.newInstance();
        } catch (Exception e) {
            throw new RuntimeException("initialize real application exception msg: " + e.getMessage());
        }
        initApplicationLike();
    }

    // Swaps the bound application for the real one inside ActivityThread and its loaded APK records.
    @SuppressWarnings("rawtypes")
    public static void monkeyPatchApplication(@Nullable Application boundApplication, @Nullable Application realApplication) throws Exception {
        Class activityThread = Class.forName("android.app.ActivityThread");
        Object currentActivityThread = ShareReflectUtil.getActivityThread(boundApplication, activityThread);

        Field mInitialApplication = activityThread.getDeclaredField("mInitialApplication");
        mInitialApplication.setAccessible(true);
        Application initialApplication = (Application) mInitialApplication.get(currentActivityThread);
        // mInitialApplication is replaced only while it still points at the proxy, so any other
        // application already stored there is left alone.
        if (realApplication != null && initialApplication == boundApplication) {
            mInitialApplication.set(currentActivityThread, realApplication);
        }

        if (realApplication != null) {
            Field mAllApplications = activityThread.getDeclaredField("mAllApplications");
            mAllApplications.setAccessible(true);
            List<Application> allApplications = (List<Application>) mAllApplications.get(currentActivityThread);
            // Replacing by index keeps the list's size and order; every entry identical to the
            // proxy is swapped.
            for (int i = 0; i < allApplications.size(); i++) {
                if (allApplications.get(i) == boundApplication) {
                    allApplications.set(i, realApplication);
                }
            }

        }

        Class<?> loadedApkCls;
        // Newer platforms name this class LoadedApk; the fallback name covers older ones.
        try {
            loadedApkCls = Class.forName("android.app.LoadedApk");
        } catch (ClassNotFoundException e) {
            loadedApkCls = Class.forName("android.app.ActivityThread$PackageInfo");
        }

        Field mApplication = loadedApkCls.getDeclaredField("mApplication");
        mApplication.setAccessible(true);
        Field mLoadedApk = Application.class.getDeclaredField("mLoadedApk");

        // Both maps hold weak references to LoadedApk records keyed by package name; records that
        // have already been collected are skipped.
        String[] fields = {"mPackages", "mResourcePackages"};
        for (String fieldName : fields) {
            Field mPackages = activityThread.getDeclaredField(fieldName);
            mPackages.setAccessible(true);
            Object packages = mPackages.get(currentActivityThread);
            Set<? extends Map.Entry<String, ? extends WeakReference<?>>> entries = ((Map<String, WeakReference<?>>) packages).entrySet();
            for (Map.Entry<String, ? extends WeakReference<?>> entry : entries) {
                WeakReference<?> wr = entry.getValue();
                Object loadedApk = wr.get();
                if (loadedApk == null) {
                    continue;
                }
                // Only records that point at the proxy are changed, and each changed record is
                // also linked back from the real application through its mLoadedApk field.
                if (mApplication.get(loadedApk) == boundApplication) {
                    if (realApplication != null) {
                        mApplication.set(loadedApk, realApplication);
                    }
                    if (realApplication != null && mLoadedApk != null) {
                        mLoadedApk.set(realApplication, loadedApk);
                    }
                }
            }
        }
    }

    @Override
    protected void attachBaseContext(Context base) {
        // super must run first: initRealApplication needs the attached context for
        // getPackageManager and getClassLoader. hookApp is still false here, so getClassLoader
        // returns the proxy's own loader.
        super.attachBaseContext(base);
        initRealApplication();
        if (realApplication == null) {
            return;
        }
        try {
            // attachBaseContext is protected in ContextWrapper, so reflection is needed; the real
            // application shares the proxy's base context instead of getting its own.
            Method attachBaseContext = ContextWrapper.class.getDeclaredMethod("attachBaseContext", Context.class);
            attachBaseContext.setAccessible(true);
            attachBaseContext.invoke(realApplication, base);
        } catch (Exception e) {
            throw new RuntimeException("invoke real application attachBaseContext exception msg: " + e.getMessage());
        }
    }

    @Override
    public boolean bindService(Intent service, ServiceConnection conn, int flags) {
        // The same pattern holds in each override below: once hookApp is set and the real instance
        // exists, the call goes to it and any result is passed back; otherwise the inherited
        // behavior applies.
        if (hookApp && realApplication != null) {
            return realApplication.bindService(service, conn, flags);
        }
        return super.bindService(service, conn, flags);
    }

    @Override
    public AssetManager getAssets() {
        if (hookApp && realApplication != null) {
            return realApplication.getAssets();
        }
        return super.getAssets();
    }

    @Override
    public ClassLoader getClassLoader() {
        // Before onCreate this returns the proxy's loader, which initRealApplication and
        // initApplicationLike use to load classes.
        if (hookApp && realApplication != null) {
            return realApplication.getClassLoader();
        }
        return super.getClassLoader();
    }

    @Override
    public ContentResolver getContentResolver() {
        if (hookApp && realApplication != null) {
            return realApplication.getContentResolver();
        }
        return super.getContentResolver();
    }

    @Override
    public Resources getResources() {
        if (hookApp && realApplication != null) {
            return realApplication.getResources();
        }
        return super.getResources();
    }

    @Override
    public Object getSystemService(String name) {
        if (hookApp && realApplication != null) {
            return realApplication.getSystemService(name);
        }
        return super.getSystemService(name);
    }

    @TargetApi(Build.VERSION_CODES.M)
    @Override
    public String getSystemServiceName(Class<?> serviceClass) {
        // getSystemServiceName exists only from API 23; the annotation silences the lint check but
        // adds no runtime version guard.
        if (hookApp && realApplication != null) {
            return realApplication.getSystemServiceName(serviceClass);
        }
        return super.getSystemServiceName(serviceClass);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // After the swap, configuration changes reach only the real application, not the proxy as
        // well.
        if (hookApp && realApplication != null) {
            realApplication.onConfigurationChanged(newConfig);
        } else {
            super.onConfigurationChanged(newConfig);
        }
    }

    @Override
    public void onCreate() {
        // A failed swap is only logged, and hookApp is set anyway, so forwarding starts even if
        // ActivityThread still references the proxy.
        if (realApplication != null) {
            try {
                monkeyPatchApplication(this, realApplication);
            } catch (Exception e) {
                PatchLog.error(TAG, "monkeyPatchApplication exception msg: " + e.getMessage());
            }
            hookApp = true;
        }
        // TinkerApplication's onCreate runs before the real application's onCreate.
        super.onCreate();
        if (realApplication != null) {
            realApplication.onCreate();
        }
    }

    @Override
    public void onLowMemory() {
        // Low-memory, terminate and trim events go to the real application instead of, not in
        // addition to, the proxy's inherited handlers.
        if (hookApp && realApplication != null) {
            realApplication.onLowMemory();
        } else {
            super.onLowMemory();
        }
    }

    @Override
    public void onTerminate() {
        if (hookApp && realApplication != null) {
            realApplication.onTerminate();
        } else {
            super.onTerminate();
        }
    }

    @TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
    @Override
    public void onTrimMemory(int level) {
        if (hookApp && realApplication != null) {
            realApplication.onTrimMemory(level);
        } else {
            super.onTrimMemory(level);
        }
    }

    @TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
    @Override
    public void registerActivityLifecycleCallbacks(ActivityLifecycleCallbacks callbacks) {
        // Application keeps these callbacks in its own list, so a callback registered before
        // hookApp is set sits on the proxy, while a later unregister goes to the real instance.
        if (hookApp && realApplication != null) {
            realApplication.registerActivityLifecycleCallbacks(callbacks);
        } else {
            super.registerActivityLifecycleCallbacks(callbacks);
        }
    }

    @TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
    @Override
    public void registerComponentCallbacks(ComponentCallbacks callback) {
        if (hookApp && realApplication != null) {
            realApplication.registerComponentCallbacks(callback);
        } else {
            super.registerComponentCallbacks(callback);
        }
    }

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR2)
    @Override
    public void registerOnProvideAssistDataListener(OnProvideAssistDataListener callback) {
        if (hookApp && realApplication != null) {
            realApplication.registerOnProvideAssistDataListener(callback);
        } else {
            super.registerOnProvideAssistDataListener(callback);
        }
    }

    @Override
    public Intent registerReceiver(BroadcastReceiver receiver, IntentFilter filter) {
        if (hookApp && realApplication != null) {
            return realApplication.registerReceiver(receiver, filter);
        }
        return super.registerReceiver(receiver, filter);
    }

    @Override
    public void unbindService(ServiceConnection conn) {
        if (hookApp && realApplication != null) {
            realApplication.unbindService(conn);
        } else {
            super.unbindService(conn);
        }
    }

    @TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
    @Override
    public void unregisterActivityLifecycleCallbacks(ActivityLifecycleCallbacks callbacks) {
        if (hookApp && realApplication != null) {
            realApplication.unregisterActivityLifecycleCallbacks(callbacks);
        } else {
            super.unregisterActivityLifecycleCallbacks(callbacks);
        }
    }

    @TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
    @Override
    public void unregisterComponentCallbacks(ComponentCallbacks callback) {
        if (hookApp && realApplication != null) {
            realApplication.unregisterComponentCallbacks(callback);
        } else {
            super.unregisterComponentCallbacks(callback);
        }
    }

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR2)
    @Override
    public void unregisterOnProvideAssistDataListener(OnProvideAssistDataListener callback) {
        if (hookApp && realApplication != null) {
            realApplication.unregisterOnProvideAssistDataListener(callback);
        } else {
            super.unregisterOnProvideAssistDataListener(callback);
        }
    }

    @Override
    public void unregisterReceiver(BroadcastReceiver receiver) {
        if (hookApp && realApplication != null) {
            realApplication.unregisterReceiver(receiver);
        } else {
            super.unregisterReceiver(receiver);
        }
    }

}
