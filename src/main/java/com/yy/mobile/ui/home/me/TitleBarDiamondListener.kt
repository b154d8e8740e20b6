/*
 * Writes queried diamond counts into the title bar and shows them only on the user's own page
 * while the app bar is collapsed, matching TitleBarOffsetListener.
 */
package com.yy.mobile.ui.home.me

import android.view.View
import com.yy.mobile.ui.home.me.widgets.MeTopHeaderView

/**
 * 监听钻石数量变化
 */
class TitleBarDiamondListener(private val holder: MeFragment.TitleBarViewHolder, private val fragment: MeFragment) : MeTopHeaderView.QueryDiamondListener {

    override fun showDiamond(diamond: Long) {
        holder.tvDiamond.text = diamond.toString()
        holder.tvDiamond.visibility = if(fragment.isAppbarExpand || !fragment.isMe()) View.GONE else View.VISIBLE
    }
}
