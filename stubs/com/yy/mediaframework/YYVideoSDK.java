/* Stand-in for the media framework SDK (com.yy.mediaframework), which ships with its native libraries and is served by
   no registry: only the members the tree calls. No video is captured, encoded or drawn here. */
package com.yy.mediaframework;

import android.content.Context;

import com.yy.mediaframework.gpuimage.custom.PhonePerformanceLevel;

/** The SDK's process-wide settings. */
public class YYVideoSDK {
    private static final YYVideoSDK INSTANCE = new YYVideoSDK();

    private Context appContext;
    private PhonePerformanceLevel phonePerformanceLevel = PhonePerformanceLevel.Level_0;
    private boolean stLibraryEnabled = true;
    private int appId;
    private String appVersion;
    private YYVideoLib2YCloudListener cloudListener;
    private final java.util.Map<Integer, java.util.HashMap> passthroughData = new java.util.HashMap<>();

    public static YYVideoSDK getInstance() {
        return INSTANCE;
    }

    /** Keeps the app's context and identity; the OS version, model and extra are not used here. */
    public void initSDK(Context context, int appId, String appVersion, String osVersion, String model, String extra) {
        this.appContext = context;
        this.appId = appId;
        this.appVersion = appVersion;
    }

    public void setYYVideoLib2YCloudListener(YYVideoLib2YCloudListener listener) {
        cloudListener = listener;
    }

    /** Keeps the latest pass-through config per type. */
    public void onPassthroughData(int type, int subType, java.util.HashMap data) {
        passthroughData.put(type, data);
    }

    public Context getAppContext() {
        return appContext;
    }

    public void setPhonePerformanceLevel(PhonePerformanceLevel level) {
        phonePerformanceLevel = level;
    }

    public void enbaleSTLibrary(boolean enable) {
        stLibraryEnabled = enable;
    }
}
