/*
 * Routes the main Looper's message logging into a CatonMessageLogger so that each message is
 * timed.
 */
package com.garvato.common.utils.caton.looper;

import android.os.Looper;

/**
 * 安装主线程Looper消息监控
 */

public class CatonLooperMonitor {
    public static void install() {
        Looper.getMainLooper().setMessageLogging(new CatonMessageLogger());
    }
}
