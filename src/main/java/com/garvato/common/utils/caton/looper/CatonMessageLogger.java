/*
 * Times each main-thread message using the pair of lines the Looper prints before and after
 * dispatching it. It reports the sampled stack for messages whose duration falls within the
 * configured range.
 */
package com.garvato.common.utils.caton.looper;

import com.yy.sdk.crashreport.anr.StackSampler;
import com.garvato.common.utils.caton.core.CatonManager;
import com.garvato.common.utils.caton.core.CatonReportConfig;

/**
 * 通过主线程Looper的消息日志统计每条Message的耗时
 */

final class CatonMessageLogger implements android.util.Printer {

    /** 当前Message开始时间 */
    private long startMillis = 0L;

    /** 当前Message结束时间 */
    private long endMillis = 0L;

    /** 是否正在Message中 */
    private boolean inMessage = false;

    @Override
    public void println(String x) {
        // Calls alternate between start and end, so a toggle pairs them. With minDuration 80 and
        // stackTimeout 5000, a 120 ms message is reported and a 6000 ms one is not.
        if (!inMessage) {
            inMessage = true;
            startMillis = System.currentTimeMillis();
        } else {
            inMessage = false;
            endMillis = System.currentTimeMillis();
            //计算从start到end的耗时
            long timeDefer = endMillis - startMillis;
            //耗时在阈值范围内才记录
            if (timeDefer >= CatonManager.config.minDuration && timeDefer < CatonManager.config.stackTimeout) {
                CatonReportConfig.getInstance().report(StackSampler.getInstance().getStackTrace(startMillis, endMillis), "", timeDefer, startMillis, endMillis);
            }
        }
    }
}
