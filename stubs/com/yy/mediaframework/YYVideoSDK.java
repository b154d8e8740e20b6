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

    public static YYVideoSDK getInstance() {
        return INSTANCE;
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
