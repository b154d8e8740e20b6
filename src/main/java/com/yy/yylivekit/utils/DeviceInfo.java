/*
 * Static helpers for device and app facts: total memory, a persistent per-install identifier, the
 * app version name and the current frequency of the first CPU core. The identifier and version
 * name are cached in volatile static fields after the first successful lookup. The identifier
 * field is shared with UniqueIdReader and UniqueIdWriter, which fill it from PreferenceStore and
 * save it there.
 */
package com.yy.yylivekit.utils;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.PackageInfo;

import com.bratevik.utils.FP;

import java.io.BufferedReader;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.util.UUID;

import junit.framework.Assert;

public final class DeviceInfo {

    static volatile String uniqueId;
    private static volatile String versionName;

    public static long getTotalMemory(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
        am.getMemoryInfo(memoryInfo);
        return memoryInfo.totalMem;
    }

    public static String getUniqueId(Context context) {
        if (uniqueId != null) {
            return uniqueId;
        }

        // The stored value lives in the "RuntimeKit" preferences; UniqueIdReader assigns whatever
        // it reads, or null if the entry is absent, straight into uniqueId.
        PreferenceStore preferenceStore = new PreferenceStore(context.getApplicationContext(), "RuntimeKit");
        preferenceStore.readValue(new UniqueIdReader());
        if (uniqueId == null) {
            // Must be assigned before writeValue, because UniqueIdWriter reads this field to get
            // the value it saves.
            uniqueId = UUID.randomUUID().toString();
            preferenceStore.writeValue(new UniqueIdWriter());
        }

        Assert.assertNotNull(uniqueId);
        return uniqueId;
    }

    public static String getVersionName(Context context) {
        // Only a non-empty name is cached, so a failed or empty lookup is retried on the next call
        // and may return null.
        if (!FP.empty(versionName)) {
            return versionName;
        }
        try {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            versionName = packageInfo.versionName;
        } catch (Throwable ignored) {
        }
        return versionName;
    }


    public static int getCurrentCpuFreq() {
        FileReader fileReader = null;
        BufferedReader bufferedReader = null;

        try {
            fileReader = new FileReader("/sys/devices/system/cpu/cpu0/cpufreq/scaling_cur_freq");
            bufferedReader = new BufferedReader(fileReader);
            // Only FileNotFoundException and IOException fall through to return 0; a non-numeric
            // line throws NumberFormatException to the caller.
            String line = bufferedReader.readLine().trim();
            return Integer.parseInt(line);

        } catch (FileNotFoundException e) {
            e.printStackTrace();

        } catch (IOException e) {
            e.printStackTrace();

        } finally {
            if (fileReader != null) {
                try {
                    fileReader.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            if (bufferedReader != null) {
                try {
                    bufferedReader.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        return 0;
    }
}
