/*
 * Fixed device properties; the facade caches these results without expiry.
 */
package satellite.yy.com.device;

/**
 * 采集器接口，用于采集设备静态信息
 * 
 */
public interface EquipmentStaticInfo extends EquipmentInfo {
    /**
     * 品牌+型号
     */
    String getDeviceModel();

    String getBrand();

    String getSystemVersion();
}
