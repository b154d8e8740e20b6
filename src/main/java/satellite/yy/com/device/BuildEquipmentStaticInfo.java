/*
 * Reads brand, model and OS release from android.os.Build; getDeviceModel joins brand and model
 * with a single space.
 */
package satellite.yy.com.device;

import android.os.Build;

public class BuildEquipmentStaticInfo implements EquipmentStaticInfo {

    @Override
    public String getDeviceModel() {
        return Build.BRAND + " " + Build.MODEL;
    }

    @Override
    public String getBrand() {
        return Build.BRAND;
    }

    @Override
    public String getSystemVersion() {
        return Build.VERSION.RELEASE;
    }
}
