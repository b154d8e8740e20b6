/*
 * Single entry point for device information that forwards each getter to a static or a dynamic
 * source. The constructor wraps both sources in caching dynamic proxies: the static one never
 * expires, and the dynamic one uses the handler's default one-second lifetime, so repeated reads
 * within that second reuse a result. getDeviceInfoMap collects the three static values under fixed
 * keys.
 */
package satellite.yy.com.util;

import android.content.Context;

import java.lang.reflect.Proxy;
import java.util.HashMap;
import java.util.Map;

import satellite.yy.com.device.BuildEquipmentStaticInfo;
import satellite.yy.com.device.CachingInvocationHandler;
import satellite.yy.com.device.EquipmentDynamicInfo;
import satellite.yy.com.device.EquipmentDynamicInnerDelegate;
import satellite.yy.com.device.EquipmentStaticInfo;

public class EquipmentInfoFacade implements EquipmentDynamicInfo, EquipmentStaticInfo {

    private EquipmentDynamicInfo dynamicInfo;

    private EquipmentStaticInfo staticInfo;

    public EquipmentInfoFacade(Context context) {
        this(context, null, null);
    }

    /**
     * Null sources fall back to the Build-based reader and the inner delegate; the delegate
     * registers its broadcast receiver on context.
     */
    public EquipmentInfoFacade(Context context, EquipmentStaticInfo staticInfo, EquipmentDynamicInfo dynamicInfo) {
        if (staticInfo == null) {
            staticInfo = new BuildEquipmentStaticInfo();
        }
        // The proxy implements only the interfaces the concrete class declares directly, so a
        // source must name EquipmentStaticInfo in its own implements clause or this cast fails.
        this.staticInfo = (EquipmentStaticInfo) Proxy.newProxyInstance(staticInfo.getClass().getClassLoader(), staticInfo
                .getClass().getInterfaces(), new CachingInvocationHandler(staticInfo, -1));
        if (dynamicInfo == null) {
            dynamicInfo = new EquipmentDynamicInnerDelegate(context);
        }
        // With the default expiry, e.g. two CPU reads within a second return the first value, and
        // no second /proc/stat sample is taken.
        this.dynamicInfo = (EquipmentDynamicInfo) Proxy.newProxyInstance(dynamicInfo.getClass().getClassLoader(), dynamicInfo
                .getClass().getInterfaces(), new CachingInvocationHandler(dynamicInfo));
    }

    /**
     * The setters store the given source as is, without a caching proxy, and replace the one built
     * by the constructor.
     */
    public void setStaticInfo(EquipmentStaticInfo staticInfo) {
        this.staticInfo = staticInfo;
    }

    public void setDynamicInfo(EquipmentDynamicInfo dynamicInfo) {
        this.dynamicInfo = dynamicInfo;
    }

    @Override
    public String getIpAddress() {
        return dynamicInfo.getIpAddress();
    }

    @Override
    public String getBatteryLevel() {
        return dynamicInfo.getBatteryLevel();
    }

    @Override
    public String getDeviceModel() {
        return staticInfo.getDeviceModel();
    }

    @Override
    public String getBrand() {
        return staticInfo.getBrand();
    }

    @Override
    public String getSystemVersion() {
        return staticInfo.getSystemVersion();
    }

    @Override
    public String getMemoryUsage() {
        return dynamicInfo.getMemoryUsage();
    }

    @Override
    public String getCpuUsage() {
        return dynamicInfo.getCpuUsage();
    }

    /**
     * Values come through the static source's cache; a getter whose call threw through the caching
     * proxy yields null here.
     */
    public Map<String, String> getDeviceInfoMap() {
        Map<String, String> deviceInfo = new HashMap<String, String>();

        String brand = getBrand();
        String devicemodel = getDeviceModel();
        String sysver = getSystemVersion();

        deviceInfo.put("brand", brand);
        deviceInfo.put("devicemodel", devicemodel);
        deviceInfo.put("sysver", sysver);

        return deviceInfo;
    }

}
