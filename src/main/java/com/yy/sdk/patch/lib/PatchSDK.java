/*
 * Sets up the hot-patch runtime once per process. A builder collects options, fills any missing
 * listeners and reporters with defaults, and creates one shared PatchSDK. Its constructor resolves
 * the app and plugin ids, falling back to manifest metadata, and stores the static config. It then
 * configures the lazily created patch client, installs a crash handler and the Tinker patch
 * system, and registers two native ABIs. Later calls reach the same client through the lazy
 * holder, and getInstance throws until build has run.
 */
package com.yy.sdk.patch.lib;

import android.app.Application;
import android.content.Context;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import com.tencent.tinker.lib.library.TinkerLoadLibrary;
import com.tencent.tinker.lib.listener.DefaultPatchListener;
import com.tencent.tinker.lib.listener.PatchListener;
import com.tencent.tinker.lib.patch.UpgradePatch;
import com.tencent.tinker.lib.reporter.LoadReporter;
import com.tencent.tinker.lib.reporter.PatchReporter;
import com.tencent.tinker.lib.tinker.TinkerInstaller;
import com.yy.patch.api.PatchInstallCallback;
import com.yy.patch.api.PatchResultListener;
import com.yy.g.patch.PatchClient;
import com.yy.g.patch.util.LazyValue;
import com.yy.g.patch.util.PatchLog;
import com.yy.sdk.patch.lib.callback.DefaultPatchCallback;
import com.yy.sdk.patch.lib.crash.FastCrashProtect;
import com.yy.sdk.patch.lib.loader.PatchApplicationLike;
import com.yy.sdk.patch.lib.report.LoadInfoReporter;
import com.yy.sdk.patch.lib.report.TinkerLoadReporter;
import com.yy.sdk.patch.lib.service.PatchResultService;
import com.yy.sdk.patch.lib.util.HeartbeatHandler;
import com.yy.sdk.patch.lib.util.PatchSDKRuntimeException;
import com.yy.sdk.patch.loader.PluginInfo;

public class PatchSDK {
    /**
     * Written by the constructor, so it is null until the first build completes.
     */
    private static PatchConfig config;
    /**
     * Marked volatile so the double-checked creation in build publishes a fully built instance to
     * other threads.
     */
    private static volatile PatchSDK instance = null;
    private HeartbeatHandler scheduler;
    private LazyValue<PatchClient> sdkHolder;
    /**
     * Package-visible because LazySdkHolder reads appId, application and pluginId to build the
     * client. They must therefore be final before its first get.
     */
    String appId;
    Application application;
    private PatchApplicationLike applicationLike;
    private PatchResultListener resultCallback;
    String pluginId;

    public static class PatchSDKBuilder {
        /**
         * When this is null or empty, the PatchSDK constructor reads the id from manifest metadata
         * instead.
         */
        private String appId;
        private Application application;
        private boolean autoRestart = false;
        private boolean autoUpdate = false;
        private PatchApplicationLike applicationLike = null;
        private boolean enableLog = false;
        private LoadReporter loadReporter;
        private PatchListener patchListener;
        private PatchReporter patchReporter;
        private String pluginId;
        private PatchInstallCallback resultListener;
        private PatchResultListener resultCallback;
        private long timeoutMillis;
        /**
         * The version string ends up in the client's setToken, and timeoutMillis in setSdkVersion;
         * neither is used any other way here.
         */
        private String version;

        public PatchSDKBuilder(Application application) {
            this.application = application;
        }

        public PatchSDKBuilder setEnableLog(boolean enableLog) {
            this.enableLog = enableLog;
            return this;
        }

        public PatchSDKBuilder setAutoRestart(boolean autoRestart) {
            this.autoRestart = autoRestart;
            return this;
        }

        public PatchSDKBuilder setAutoUpdate(boolean autoUpdate) {
            this.autoUpdate = autoUpdate;
            return this;
        }

        public PatchSDKBuilder setVersion(String version) {
            this.version = version;
            return this;
        }

        public PatchSDKBuilder setTimeoutMillis(long millis) {
            this.timeoutMillis = millis;
            return this;
        }

        /**
         * Each null collaborator is replaced with a default before construction. Only the first
         * successful build creates the instance. Later builds return that same instance and leave
         * their own options unused, although the defaults are still created.
         */
        public PatchSDK build() {
            if (this.resultListener == null) {
                this.resultListener = new DefaultPatchCallback(this.application);
            }
            if (this.patchReporter == null) {
                this.patchReporter = new com.yy.sdk.patch.lib.report.PatchResultListener(this.application);
            }
            if (this.patchListener == null) {
                this.patchListener = new DefaultPatchListener(this.application);
            }
            if (this.resultCallback == null) {
                this.resultCallback = new PatchCallbackDelegate(this.application);
            }
            if (this.loadReporter == null) {
                this.loadReporter = new TinkerLoadReporter(this.application);
            }
            if (PatchSDK.instance == null) {
                synchronized (this) {
                    // The recheck inside the lock stops a second construction when another thread
                    // entered after the outer check.
                    if (PatchSDK.instance == null) {
                        PatchSDK patchSDK = new PatchSDK(this);
                        PatchSDK.instance = patchSDK;
                    }
                }
            }
            return PatchSDK.instance;
        }
    }

    /**
     * Forwards each onPatchResult call unchanged to a LoadInfoReporter created from the context.
     */
    private static class PatchCallbackDelegate implements PatchResultListener {
        int listenerType = -1;
        PatchResultListener mPatchResultListener;

        PatchCallbackDelegate(Context context) {
            this.mPatchResultListener = new LoadInfoReporter(context);
        }

        @Override
        public void onPatchResult(int type, String content, PluginInfo pluginInfo) {
            this.mPatchResultListener.onPatchResult(type, content, pluginInfo);
        }
    }

    private PatchSDK(PatchSDKBuilder builder) {
        // The holder is created first but resolved only at the get below, after both ids are
        // settled. Resolving it earlier would build the client with missing ids.
        this.sdkHolder = new LazySdkHolder(this);
        this.appId = builder.appId;
        this.pluginId = builder.pluginId;
        this.application = builder.application;
        this.applicationLike = builder.applicationLike;
        this.resultCallback = builder.resultCallback;
        if (this.applicationLike == null) {
            // With no object from the builder, the shared PatchApplicationLike is used.
            this.applicationLike = PatchApplicationLike.getPatchApplicationLike();
        }
        // Manifest lookups run only when an id is null or empty; a builder value always wins.
        if (TextUtils.isEmpty(this.appId)) {
            loadAppIdFromManifest(this.application);
        }
        if (TextUtils.isEmpty(this.pluginId)) {
            loadPluginIdFromManifest(this.application);
        }
        // A snapshot of the builder's options taken at this point; it is the value later returned
        // by getConfig.
        config = new PatchConfig(this.appId, this.pluginId, builder.autoRestart, builder.autoUpdate, builder.enableLog);
        // This first get creates the PatchClient from the ids settled above, and every later
        // method reuses it.
        PatchClient create = this.sdkHolder.get();
        create.setInstallCallback(builder.resultListener);
        create.setResultListener(builder.resultCallback);
        create.setDebugEnabled(builder.enableLog);
        create.setToken(builder.version);
        create.setSdkVersion(builder.timeoutMillis);
        // Replaces the process-wide default uncaught-exception handler before Tinker is installed.
        Thread.setDefaultUncaughtExceptionHandler(new FastCrashProtect(this.applicationLike));
        // Tinker receives the chosen reporters and listener, PatchResultService as the result
        // service class, and an UpgradePatch.
        TinkerInstaller.install(this.applicationLike, builder.loadReporter, builder.patchReporter, builder.patchListener, PatchResultService.class, new UpgradePatch());
        // Both ARM ABIs are registered with Tinker's library loader, 32-bit first and then 64-bit.
        TinkerLoadLibrary.installNavitveLibraryABI(this.application, "armeabi-v7a");
        TinkerLoadLibrary.installNavitveLibraryABI(this.application, "arm64-v8a");
    }

    public static PatchConfig getConfig() {
        return config;
    }

    public static PatchSDK getInstance() {
        if (instance != null) {
            return instance;
        }
        // Any call made before build throws here instead of returning null.
        throw new PatchSDKRuntimeException("you must build and initialize patch sdk before get sdk instance");
    }

    public static PatchSDKBuilder newBuilder(Application application) {
        return new PatchSDKBuilder(application);
    }

    /**
     * Reads PATCH_APP_ID from application metadata and cuts the prefix length from the front. For
     * example, patch_id_1234 gives 1234. If the value is absent or has no prefix, or the package
     * lookup fails, appId keeps its earlier value.
     */
    private void loadAppIdFromManifest(Context context) {
        try {
            // If the application has no metadata, the metaData access throws NullPointerException,
            // which is not caught here.
            String app_pid = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA).metaData.getString("PATCH_APP_ID");
            if (!TextUtils.isEmpty(app_pid) && app_pid.indexOf("patch_id_") != -1) {
                this.appId = app_pid.substring("patch_id_".length());
            }
        } catch (PackageManager.NameNotFoundException e) {
            PatchLog.error("patchsdk.PatchSDK", "loadAppIdFromManifest err msg: " + e.getMessage());
        }
    }

    /**
     * Works like the app-id lookup but uses PATCH_PLUGIN_ID and the plugin_id_ prefix. For
     * example, plugin_id_42 gives 42.
     */
    private void loadPluginIdFromManifest(Context context) {
        try {
            String plugin_pid = context.getPackageManager().getApplicationInfo(context.getPackageName(), 128).metaData.getString("PATCH_PLUGIN_ID");
            if (!TextUtils.isEmpty(plugin_pid) && plugin_pid.indexOf("plugin_id_") != -1) {
                this.pluginId = plugin_pid.substring("plugin_id_".length());
            }
        } catch (PackageManager.NameNotFoundException e) {
            PatchLog.error("patchsdk.PatchSDK", "loadPluginIdFromManifest err msg: " + e.getMessage());
        }
    }

    public void clearPatches() {
        // Only asks the client to fetch patch configuration; nothing in this method removes
        // patches.
        this.sdkHolder.get().fetchPatchConfig();
    }

    public void setDelay(long delayMillis) {
        // The argument is passed straight to fetchPatchConfigForUid; this class does no scheduling
        // of its own.
        this.sdkHolder.get().fetchPatchConfigForUid(delayMillis);
    }

    public void setUpdateIntervalHours(int hours) {
        // Hours must lie between 1 and 24, both included; anything else throws.
        if (hours <= 0 || hours > 24) {
            throw new IllegalArgumentException("hours must between 1 and 24 ");
        }
        this.scheduler = new HeartbeatHandler(this.sdkHolder.get());
        // Converts hours to milliseconds, for example 6 gives 21,600,000. The maximum of 24 gives
        // 86,400,000, which fits in an int. Each call builds a new handler and stores it in
        // scheduler.
        this.scheduler.start(hours * 3600 * 1000);
    }
}
