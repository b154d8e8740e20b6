/*
 * Drives the title bar's look from the AppBarLayout scroll offset. Each change turns the offset
 * into an expansion ratio that fades the header in and fades out the username and, on the own
 * page, the diamonds. It then flips the shared fragment.isAppbarExpand flag, using dark icons
 * below 0.1 and light icons above 0.3, and switches the status bar text color to match. The gap
 * between the two thresholds keeps the icons from flickering around a single cut-off.
 */
package com.yy.mobile.ui.home.me

import android.view.View
import com.google.android.material.appbar.AppBarLayout
import com.almefen.zhuiyin.R
import com.yy.mobile.ui.utils.ViewUtils

/**
 * 标题栏头部滚动改变事件
 */
class TitleBarOffsetListener(private val holder: MeFragment.TitleBarViewHolder, private val fragment: MeFragment) : AppBarLayout.OnOffsetChangedListener {


    override fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
        val totalScrollRange = appBarLayout.totalScrollRange
        // verticalOffset runs from 0 when fully expanded to -totalScrollRange when collapsed, so
        // the ratio runs from 1 to 0; with a range of 400 and an offset of -300 it is 100/400 =
        // 0.25.
        val ratio = (verticalOffset + totalScrollRange) * 1.0f / totalScrollRange
        fragment.mMeTopHeaderView?.alpha = ratio
        //处理透明度变化
        fragment.mTitleBarViewHolder?.tvUsername?.alpha = Math.abs(1 - ratio)
        if (fragment.isMe()) {
            holder.tvDiamond?.alpha = Math.abs(1 - ratio)
        }

        // Fires only on the change into the collapsed state because the flag must still be true;
        // ratios between 0.1 and 0.3 leave everything as it is.
        if (ratio < 0.1 && fragment.isAppbarExpand) {
            fragment.isAppbarExpand = false
            fragment.mTitleBarViewHolder?.run {
                ivMore?.setImageResource(R.mipmap.icon_me_more_black)
                ivSetting?.setImageResource(R.mipmap.icon_me_setting_black)
                ivEditInfo?.setImageResource(R.mipmap.icon_me_edit_info_black)
                if (fragment.isMe()) {
                    ivSetting?.visibility = View.GONE
                    ivEditInfo?.visibility = View.GONE
                    tvDiamond.visibility = View.VISIBLE
                }
                ivBack?.setImageResource(R.mipmap.icon_me_back_black)
                tvDiamond?.let {
                    ViewUtils.setBackground(it, R.drawable.shape_me_diamond_bg_black)
                }

            }
            // Skips the status bar change when the fragment has no activity or the activity is
            // destroyed.
            if (fragment.activity != null && !fragment.activity!!.isDestroyed) {
                ViewUtils.setStatusTextColor(fragment.activity!!, false)
            }

        }
        if (ratio > 0.3 && !fragment.isAppbarExpand) {
            fragment.isAppbarExpand = true
            if (fragment.mTitleBarViewHolder != null) holder.run {
                ivMore?.setImageResource(R.mipmap.icon_me_more_white)
                ivSetting?.setImageResource(R.mipmap.icon_me_setting_white)
                ivEditInfo?.setImageResource(R.mipmap.icon_me_edit_info_white)
                if (fragment.isMe()) {
                    tvDiamond.visibility = View.GONE
                    // The settings icon comes back only when the fragment sits in the main tab,
                    // while edit info always comes back on the own page.
                    if(fragment.mIsInMainTab){
                        ivSetting?.visibility = View.VISIBLE
                    }
                    ivEditInfo?.visibility = View.VISIBLE
                }
                ivBack?.setImageResource(R.mipmap.icon_me_back_white)
                tvDiamond?.let {
                    ViewUtils.setBackground(it, R.drawable.shape_me_diamond_bg_white)
                }
            }
            if (fragment.activity != null && !fragment.activity!!.isDestroyed) {
                ViewUtils.setStatusTextColor(fragment.activity!!, true)
            }
        }
    }

}
