package com.yy.secure.deviceidentifiertest;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

/**
 * Stand-in for the device identifier SDK (com.yy.secure.deviceidentifiertest), which no registry
 * serves. It gives each install one random id, kept in the app's preferences.
 */
public class VirtualDevice {
    private static final String PREFS = "virtual_device";
    private static final String KEY = "device_id";

    public VirtualDevice(Context context) {
    }

    public String getDeviceID(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        String id = prefs.getString(KEY, null);
        if (id == null) {
            id = UUID.randomUUID().toString().replace("-", "");
            prefs.edit().putString(KEY, id).apply();
        }
        return id;
    }
}
