package com.garvato.business.statistic

import java.util.concurrent.atomic.AtomicLong

/**
 * The reset method currently has no effect; the counter starts at zero.
 */
object StatisticHelper {
    private val idGenerator = AtomicLong(0)

    fun reset() {

    }
}
