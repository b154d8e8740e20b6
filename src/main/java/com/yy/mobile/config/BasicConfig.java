package com.yy.mobile.config;

import android.content.Context;
import android.content.pm.ApplicationInfo;

import java.io.File;

/**
 * The app-wide basics: the application context, whether the build is debuggable, and the
 * folders for logs and downloaded configuration. The application sets the context first thing in
 * onCreate.
 */
public class BasicConfig {

    private static final BasicConfig INSTANCE = new BasicConfig();

    private Context mContext;

    private BasicConfig() {
    }

    public static BasicConfig getInstance() {
        return INSTANCE;
    }

    public Context getAppContext() {
        return mContext;
    }

    public void setAppContext(Context context) {
        mContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    /**
     * True for a debuggable build (android:debuggable in the manifest), false before the context
     * is set.
     */
    public boolean isDebuggable() {
        return mContext != null
                && (mContext.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

    /** The folder the log files are written to, the same one the log service writes. */
    public File getLogDir() {
        return dir("logs");
    }

    /** The folder for configuration files such as the word lists. */
    public File getConfigDir() {
        return dir("config");
    }

    private File dir(String name) {
        File dir = new File(mContext.getFilesDir(), name);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir;
    }
}
