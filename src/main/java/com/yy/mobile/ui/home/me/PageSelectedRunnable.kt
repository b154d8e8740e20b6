/*
 * Runs 500 ms after the first tab is selected and, only if the adapter's current fragment is then
 * a MomentListFragment, asks it to report its exposure event.
 */
package com.yy.mobile.ui.home.me

import com.yy.mobile.ui.home.moment.MomentListFragment

/**
 *  - 当前页是瞬间列表时, 上报瞬间曝光事件
 */
internal class PageSelectedRunnable(val listener: PageChangeListener) : Runnable {
    override fun run() {
        if (listener.fragment.mAdapter.getCurrentFragment() != null && listener.fragment.mAdapter.getCurrentFragment() is MomentListFragment) {
            (listener.fragment.mAdapter.getCurrentFragment() as MomentListFragment).reportExposeEvent()
        }
    }
}
