package satellite.yy.com.device;

/**
 * 采集器接口，用于采集设备相关信息，包括动态信息和静态信息
 * 
 */
public  interface EquipmentInfo {

}
