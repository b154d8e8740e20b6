/*
 * Listens for page selection on MeFragment's ViewPager. Selecting the first tab schedules a
 * delayed moments exposure report. Every selection also reports a tab statistic, split between the
 * viewer's own page and another user's page.
 */
package com.yy.mobile.ui.home.me

import androidx.viewpager.widget.ViewPager
import com.garvato.common.core.CoreManager

/**
 *  - 页面切换监听接口
 */
class PageChangeListener( val fragment: MeFragment) : ViewPager.OnPageChangeListener {
    override fun onPageScrollStateChanged(state: Int) {

    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

    }

    override fun onPageSelected(position: Int) {
        if (position == 0) {//第一个tab选中时, 延迟上报瞬间曝光
            fragment.handler.postDelayed(PageSelectedRunnable(this), 500)
        }
        if (fragment.mUid != CoreManager.getAuthCore().userId) {
            // The tab index is reported one-based, so position 0 is sent as "1".
            CoreManager.getStatisticCore().reportUserPageTabSelected((position + 1).toString(), fragment.mUid.toString())
        } else {
            CoreManager.getStatisticCore().reportMyPageTabSelected((position + 1).toString())
        }
    }
}
