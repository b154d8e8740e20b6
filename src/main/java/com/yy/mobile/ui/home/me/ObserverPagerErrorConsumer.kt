/*
 * Swallows every Throwable from the observed pager stream without logging it.
 */
package com.yy.mobile.ui.home.me

import io.reactivex.functions.Consumer

/**
 * observer viewpager change error
 */
internal object ObserverPagerErrorConsumer : Consumer<Throwable> {
    override fun accept(t: Throwable) {
    }
}
