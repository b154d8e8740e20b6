package com.yy.pushsvc;

/** Settings the server's control messages change while the service runs. */
public class PushConfigHelper {
    private static final PushConfigHelper INSTANCE = new PushConfigHelper();

    private volatile boolean mAutoUploadLog = false;
    /** How often collected states are uploaded, in milliseconds. */
    private volatile long mIntervalOfReportingCollectionStates = 60 * 60 * 1000L;

    public static PushConfigHelper getInstance() {
        return INSTANCE;
    }

    public boolean getAutoUploadLog() {
        return mAutoUploadLog;
    }

    public void setAutoUploadLog(boolean autoUpload) {
        mAutoUploadLog = autoUpload;
    }

    public long getIntervalOfReportingCollectionStates() {
        return mIntervalOfReportingCollectionStates;
    }

    public void setIntervalOfReportingCollectionStates(long interval) {
        mIntervalOfReportingCollectionStates = interval;
    }
}
