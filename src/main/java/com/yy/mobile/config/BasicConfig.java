package com.yy.mobile.config;

import android.content.Context;
import android.content.pm.ApplicationInfo;

import java.io.File;

/**
 * Process-wide settings the app sets at start: the application context (GarvaToApp.onCreate
 * sets it before anything else runs), whether the build is debuggable, and the folders for logs
 * and config files.
 */
public class BasicConfig {
    private static final BasicConfig instance = new BasicConfig();

    private Context appContext;
    private boolean debuggable;

    private BasicConfig() {
    }

    public static BasicConfig getInstance() {
        return instance;
    }

    /**
     * Also reads the debuggable flag of the application the context belongs to.
     */
    public void setAppContext(Context context) {
        appContext = context;
        ApplicationInfo info = context != null ? context.getApplicationInfo() : null;
        debuggable = info != null && (info.flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

    public Context getAppContext() {
        return appContext;
    }

    public boolean isDebuggable() {
        return debuggable;
    }

    /**
     * The logs folder in the app's cache folder; made if missing.
     */
    public File getLogDir() {
        return dir(new File(appContext.getCacheDir(), "logs"));
    }

    /**
     * The app's config folder, zhuiyin/config in its files folder; made if missing.
     */
    public File getConfigDir() {
        return dir(new File(appContext.getFilesDir(), "zhuiyin" + File.separator + "config"));
    }

    private static File dir(File dir) {
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir;
    }
}
