// Stand-in for the device-identifier security SDK (com.yy.secure.deviceidentifiertest), which no registry serves: only what this project calls.
package com.yy.secure.deviceidentifiertest;

import android.content.Context;
import android.provider.Settings;

/** A stable id for this device: here the Android id, with the model as device info. */
public class VirtualDevice {
    public VirtualDevice(Context context) {
    }

    public String getDeviceID(Context context) {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return id == null ? "" : id;
    }

    public String getDeviceInfo(Context context) {
        return android.os.Build.MANUFACTURER + " " + android.os.Build.MODEL;
    }
}
