package satellite.yy.com.lifecycle;

/**
 * Activity 实现该协议后，可在 onResume 时决定是否触发页面统计。
 */
public interface TrackingOptOut {

    /**
     * 是否跳过页面统计
     *
     * @return true, 不触发页面统计；false，依旧触发页面统计
     */
    boolean isOptedOut();
}
