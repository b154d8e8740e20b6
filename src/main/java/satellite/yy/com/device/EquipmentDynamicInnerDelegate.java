/*
 * Supplies runtime readings from two sources. Address, network type and battery level are fields
 * written by the ConnectionBatteryReceiver that the constructor registers, so they keep their
 * defaults (null or 0) until a broadcast arrives. Memory and CPU usage are computed from
 * DeviceInfoUtils on each call, and memory needs DeviceInfoUtils.initManagers to have run first.
 */
package satellite.yy.com.device;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;

import tv.athena.util.log.LogUtils;
import satellite.yy.com.util.DeviceInfoUtils;

public class EquipmentDynamicInnerDelegate implements EquipmentDynamicInfo {

    String ipAddress;

    String networkType;

    float batteryLevel;

    private Context context;

    public EquipmentDynamicInnerDelegate(Context context) {
        this.context = context;
        ConnectionBatteryReceiver connectionReceiver = new ConnectionBatteryReceiver(this);
        try {
            IntentFilter filter = new IntentFilter();
            filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
            filter.addAction(Intent.ACTION_BATTERY_CHANGED);
            // If registration throws, the error is only logged and the receiver-fed fields stay at
            // their defaults.
            context.registerReceiver(connectionReceiver, filter);
        } catch (Exception e) {
            LogUtils.error("EquipmentDynamicInnerDelegate", "", e);
        }
    }

    @Override
    public String getMemoryUsage() {
        long totalMemory = DeviceInfoUtils.getTotalMemory();
        // availMem is in bytes; dividing by 1024 gives kB, the unit of MemTotal in /proc/meminfo.
        long availableMemory = DeviceInfoUtils.getAvailableMemory() / 1024;
        long usedMemory = totalMemory - availableMemory;
        // E.g. total 4,000,000 kB with 1,000,000,000 bytes free gives 976,562 kB free and 75.58
        // percent used, truncated by the int cast to 75%.
        return (int) ((float) usedMemory / (float) totalMemory * 100) + "%";
    }

    @Override
    public String getCpuUsage() {
        // The first call returns 0.00% because DeviceInfoUtils only records a baseline then.
        String p = String.format("%.2f", DeviceInfoUtils.getCpuUsage());
        return p + "%";
    }

    @Override
    public String getBatteryLevel() {
        // E.g. 0.5 gives 50.0%; before any battery broadcast the result is 0.0%.
        return String.valueOf(batteryLevel * 100) + "%";
    }

    /**
     * Null until a connectivity broadcast sets it, and null again whenever
     * DeviceInfoUtils.getIpAddress finds no address.
     */
    @Override
    public String getIpAddress() {
        // Returns the address stored in ipAddress.
        return ipAddress;
    }

}
