/*
 * Static accessors that return the device model name and the OS release string straight from
 * android.os.Build.
 */
package com.garvato.common.utils.device;

import android.os.Build;

/**
 * 设备信息
 */
public class DeviceInfo {

    /**
     * 获取设备型号
     */
    public static String getModel() {
        return Build.MODEL;
    }
    /**
     * 获取版本号
     */
    public static String getReleaseVersion() {
        return Build.VERSION.RELEASE;
    }

}
