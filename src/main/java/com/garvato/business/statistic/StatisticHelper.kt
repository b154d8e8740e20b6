package com.garvato.business.statistic

import java.util.concurrent.atomic.AtomicLong

/**
 * The reset method currently has no effect; the counter starts at zero.
 */
object StatisticHelper {
    private val idGenerator = AtomicLong(0)

    private val httpErrorCount = AtomicLong(0)

    fun reset() {

    }

    /** Counts the HTTP errors the metrics listener reports. */
    fun onHttpError() {
        httpErrorCount.incrementAndGet()
    }
}
