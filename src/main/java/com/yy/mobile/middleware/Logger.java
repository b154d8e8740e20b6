/*
 * Static access to the klog ILogService that AxisCenter provides, plus a one-time logging setup.
 * initLog chooses the debug level when BasicConfig reports a debuggable build and the release
 * level otherwise, then caps the log files and applies the settings. CrashInterface is a callback
 * that returns files.
 */
package com.yy.mobile.middleware;

import com.yy.mobile.config.BasicConfig;

import java.io.File;
import java.util.List;

import tv.athena.core.axis.AxisCenter;
import tv.athena.klog.api.ILogService;
import tv.athena.klog.api.LogLevel;

/**
 * 方法说明：日志工具类 crash
 */
public class Logger {
    private final static String TAG = "MiddlewareManager";

    /**
     * Private so the class is used only through its static methods.
     */
    private Logger() {
    }

    /**
     * 获取日志服务
     */
    public static ILogService getLogService() {
        return AxisCenter.Companion.getService(ILogService.class);
    }

    /**
     * 初始化日志
     */
    public static void initLog() {
        // The service is looked up again rather than through getLogService; 1024*1024*2 is
        // 2,097,152 bytes per file and 1024*1024*50 is 52,428,800 bytes in all.
        AxisCenter.Companion.getService(ILogService.class).config()
            .logLevel(BasicConfig.getInstance().isDebuggable() ? LogLevel.INSTANCE.debugLevel() : LogLevel.INSTANCE.releaseLevel())
             .singleLogMaxSize(1024 * 1024 * 2) //单个文件最大容量
             .logCacheMaxSiz(1024 * 1024 * 50) //日志最大容量
             .apply();
    }

    //------------------------------------崩溃上报和日志-----------------------------------------
    public interface CrashInterface {
        List<File> onCrashUploadFile();
    }
}
