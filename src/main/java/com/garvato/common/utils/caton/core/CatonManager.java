/*
 * Starts stutter monitoring from a configuration. It keeps the configuration in a static field and
 * pushes its settings into the logger, report config, stack sampler and uploader. It then starts
 * the uploader and installs one monitor: a Choreographer frame monitor on API 16 and above, or the
 * Looper message-logging monitor on older devices.
 */
package com.garvato.common.utils.caton.core;

import android.os.Build;

import com.yy.sdk.crashreport.anr.StackSampler;
import com.garvato.business.MainThreadDispatcher;
import com.garvato.common.utils.caton.CatonConfiguration;
import com.garvato.common.utils.caton.frame.CatonFrameMonitor;
import com.garvato.common.utils.caton.log.CatonLogger;
import com.garvato.common.utils.caton.looper.CatonLooperMonitor;
import com.garvato.common.utils.caton.upload.CatonStackUploader;

/**
 * 卡顿监测初始化入口
 */

public  class CatonManager {

    public static CatonConfiguration config;

    public static void init(CatonConfiguration config){
        if (config == null) {
            throw new NullPointerException("CatonConfiguration Can not be null！！！");
        }

        // Stored before any monitor is installed, since both monitors read thresholds from
        // CatonManager.config on every callback.
        CatonManager.config = config;

        CatonStackUploader.getInstance().setAppId(config.appId);

        CatonLogger.enabled = config.debugEnabled;              // 是否显示调试日志
        CatonReportConfig.uploadEnabled = config.uploadEnabled; // 是否上传到服务器

        if (config.maxCount != 0) {
            CatonReportConfig.maxCount = config.maxCount;
        }

        if (config.maxStackDepth != 0) {
            CatonReportConfig.maxStackDepth = config.maxStackDepth;
        }

        long interval = 1000L;
        if (config.checkInterval != 0) {
            interval = config.checkInterval;
        }
        StackSampler.getInstance().setSampleInterval(interval);

        CatonStackUploader.getInstance().start();

        // 安装卡顿监控
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            // Choreographer.getInstance() returns the instance for the calling Looper thread, so
            // installation is posted to tie the callback to the main thread's frames.
            MainThreadDispatcher.post(CatonFrameMonitor::install);
        } else {
            CatonLooperMonitor.install();
        }
    }

}
