package app.metrics.upload;

import com.duowan.mobile.utils.LogUtils;

import java.util.Collection;

/**
 * Metrics the IM module reports rather than broadcasts. No metrics service is linked in, so they
 * go to the IM log.
 */
public class MetricsReporter {

    public static void report(Collection<?> items, String cursor) {
        LogUtils.info("MetricsReporter", "items=%d cursor=%s", items == null ? 0 : items.size(), cursor);
    }

    public static void report(String key, String value) {
        LogUtils.info("MetricsReporter", "%s=%s", key, value);
    }
}
