/*
 * Repeats a config fetch on an Android Handler: start stores the delay and posts a tick at once,
 * and each tick calls fetchPatchConfig and then posts the next tick after that delay.
 */
package com.yy.sdk.patch.lib.util;

import android.os.Handler;
import android.os.Message;

import com.yy.g.patch.PatchClient;

/**
 * 定时心跳调度Handler
 * 按设定的时间周期调度patch sdk 重新获取配置
 */
public class HeartbeatHandler extends Handler {

    private PatchClient task;

    private long interval;

    public HeartbeatHandler(PatchClient task) {
        this.task = task;
    }

    public void start(long interval) {
        this.interval = interval;
        // Clearing pending ticks first keeps repeated start calls from running two tick chains
        // side by side.
        this.removeMessages(-100);
        sendEmptyMessage(-100);
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what == -100) {
            task.fetchPatchConfig();
            sendEmptyMessageDelayed(-100, interval);
        } else {
            super.handleMessage(msg);
        }
    }
}
