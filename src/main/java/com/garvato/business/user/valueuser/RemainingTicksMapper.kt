/*
 * Maps a tick index to a remaining count: 0 gives 12, and 11 gives 1.
 */
package com.garvato.business.user.valueuser

import io.reactivex.functions.Function

/**
 * @Description:转换成剩余次数的map
 */
internal object RemainingTicksMapper : Function<Long, Long> {
    override fun apply(t: Long): Long {
        return 12 - t
    }
}
