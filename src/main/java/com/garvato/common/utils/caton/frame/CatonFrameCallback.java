/*
 * Runs on every frame and measures the gap since the previous frame. It converts that gap to a
 * count of skipped 16.67 ms frames and reports a stack trace sampled over the gap when enough
 * frames were dropped. It re-posts itself each time, so one install keeps it running.
 */
package com.garvato.common.utils.caton.frame;

import android.os.Build;
import android.view.Choreographer;

import com.yy.sdk.crashreport.anr.StackSampler;
import com.garvato.common.utils.caton.core.CatonManager;
import com.garvato.common.utils.caton.core.CatonReportConfig;

import java.util.concurrent.TimeUnit;

/**
 * 通过Choreographer帧回调统计丢帧并上报卡顿
 */
final class CatonFrameCallback implements Choreographer.FrameCallback {


    long lastFrameNanos = 0L;
    long frameNanos = 0L;

    long frameStartMillis = 0L;
    long reportMillis = 0L;

    @Override
    public void doFrame(long frameTimeNanos) {
        long frameDelayed;
        long droppedFrame = 0L;

        // On the first frame the previous time is set to the current one, so the measured gap is 0
        // and nothing is reported.
        if (lastFrameNanos == 0L) {
            lastFrameNanos = frameTimeNanos;
            //记录上次Frame开始时间
            frameStartMillis = System.currentTimeMillis();
        }

        //记录当前Frame回调时间
        frameNanos = frameTimeNanos;

        //计算两帧之间的耗时
        frameDelayed = TimeUnit.MILLISECONDS.convert(frameNanos - lastFrameNanos, TimeUnit.NANOSECONDS);
        //如果大于16.67ms则按照跳过的帧数算
        if (frameDelayed > 16.67f) {
            droppedFrame = (int) (frameDelayed / 16.67);
        }

        //如果丢帧至少5帧且小于设置的超时时间，则记录当前卡顿信息
        if (droppedFrame >= 5 && droppedFrame < (CatonManager.config.stackTimeout / 16.67)) {
            reportMillis = System.currentTimeMillis();
            CatonReportConfig.getInstance().report(StackSampler.getInstance().getStackTrace(frameStartMillis, reportMillis), "", frameDelayed, frameStartMillis, reportMillis);
        }

        //下次Frame回调
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            Choreographer.getInstance().postFrameCallback(this);
        }

        //记录上次Frame回调时间
        lastFrameNanos = frameNanos;

        //记录上次Frame开始时间
        frameStartMillis = System.currentTimeMillis();
    }
}
