package tv.athena.klog.api;

import tv.athena.core.axis.AxisBinder;
import tv.athena.klog.logimpl.LogService;

/**
 * Binds ILogService to its implementation for AxisCenter.getService.
 */
public class ILogService$$AxisBinder implements AxisBinder<ILogService> {

    @Override
    public ILogService buildAxisPoint(Class<ILogService> clazz) {
        return new LogService();
    }
}
