/*
 * Readings that change while the app runs, each returned as a string.
 */
package satellite.yy.com.device;

public interface EquipmentDynamicInfo extends EquipmentInfo {
    String getIpAddress();
    
    String getBatteryLevel();
    
    String getMemoryUsage();
    
    String getCpuUsage();
}
