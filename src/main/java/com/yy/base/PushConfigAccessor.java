package com.yy.base;

/** Holds the push options and the log settings the app gives the push service. */
public class PushConfigAccessor {
    private static final PushConfigAccessor INSTANCE = new PushConfigAccessor();

    private volatile OptionConfig mConfig = new OptionConfig();
    private final WakeLockConfig mWakeLockConfig = new WakeLockConfig();
    private String mLogDir = "";
    private int mLogEncrypt = 0;
    private int mLogBufferSize = 1024 * 4096;
    private long mLogFileMaxSize = 1024 * 1024 * 100L;

    public static PushConfigAccessor getInstance() {
        return INSTANCE;
    }

    public OptionConfig getConfig() {
        return mConfig;
    }

    public void setOptionConfig(OptionConfig config) {
        if (config != null) {
            mConfig = config;
        }
    }

    public WakeLockConfig getWakeLockConfig() {
        mWakeLockConfig.wakeLockLevel = mConfig.wakeLockFlags;
        mWakeLockConfig.wakeLockTimeout = mConfig.wakeLockTimeout;
        return mWakeLockConfig;
    }

    public void setLogDir(String dir) {
        mLogDir = dir == null ? "" : dir;
    }

    public void setLogEncrypt(int encrypt) {
        mLogEncrypt = encrypt;
    }

    public void setLogBufferSize(int size) {
        mLogBufferSize = size;
    }

    public void setLogFileMaxSize(long size) {
        mLogFileMaxSize = size;
    }

    public boolean isLogEncrypted() {
        return mLogEncrypt != 0;
    }

    /** The folder the app gave for logs. */
    public String getLogBasePath() {
        return mLogDir;
    }

    /** The push service's own log folder inside it. */
    public String getLogPath() {
        return mLogDir + "/yypush";
    }

    public String getLogFileName() {
        return "yypush.log";
    }

    /** Extra log settings: encrypt flag, buffer size and file size limit. */
    public String getLogExtra() {
        return mLogEncrypt + "," + mLogBufferSize + "," + mLogFileMaxSize;
    }

    /** Wake-lock switches for a push that arrives while the screen is off. */
    public static class WakeLockConfig {
        public boolean wakeLockLevel;
        public boolean wakeLockTimeout;
    }
}
