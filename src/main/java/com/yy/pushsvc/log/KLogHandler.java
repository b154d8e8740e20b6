/*
 * Sets up the shared AppContext and the KLog service from a LogConfig when constructed, then
 * writes each i() message through KLog under the tag "PushLog".
 */
package com.yy.pushsvc.log;

import android.content.Context;

import tv.athena.core.axis.AxisCenter;
import tv.athena.klog.api.ILogService;
import tv.athena.klog.api.KLog;
import tv.athena.klog.api.LogLevel;
import tv.athena.util.AppContext;
import tv.athena.util.ProcessorUtils;
import tv.athena.util.StringUtils;

public class KLogHandler implements ILogHandler{
    public KLogHandler(Context context, LogConfig config) {
        AppContext appContext = AppContext.INSTANCE;
        appContext.context(context);
        appContext.packageName(context.getPackageName());
        appContext.processName(ProcessorUtils.INSTANCE.getMyProcessName());
        appContext.debuggable(true);
        // The process counts as the main one when its name equals the package name.
        appContext.mainProcess(StringUtils.equal(AppContext.sPackageName, AppContext.sProcessName));

        // The cache limit, per-file limit and path come from the config, while the fixed public
        // key is passed only when isNeedEncrypt is true.
        AxisCenter.Companion.getService(ILogService.class).config().logCacheMaxSiz(config.getCacheMaxSize())
                .singleLogMaxSize(config.getSingleMaxSize())
                .logLevel(LogLevel.INSTANCE.levelInfo())
                .processTag("ExamplePushSDK")
                .logPath(config.getLogpath())
                .publicKey(config.isNeedEncrypt() ? "9f7af9d4f8e9210e5e9be21a56b8b4c7372612caeb494ba6abe9d58e4df816f448aa950ce3de9584d3592b8acafe2eeb8b63df9b1fd2df16eff80f08c38c0e3b" : "")
                .apply();
        AxisCenter.Companion.getService(ILogService.class).flush();
    }

    @Override
    public void i(String log) {
        KLog.i("PushLog", log);
    }

}
