/*
 * Shows a list of hot-rank entries as one auto-playing banner row inside a RecyclerView.
 * onCreateViewHolder inflates a layout whose root view is the Banner itself. onBindViewHolder
 * passes the stored list to bindRankBanner. That method hands the list to bindBanner as the banner
 * pages, along with a click callback. The callback takes a page index, reports two statistics
 * events for that entry and navigates to its link.
 */
package com.yy.mobile.ui.home.amuse.item

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.recyclerview.widget.RecyclerView

import com.to.aboomy.banner.Banner
import com.almefen.zhuiyin.R
import com.yy.mobile.ui.home.amuse.RankHolderCreator
import com.yy.mobile.ui.utils.NavigationUtils
import com.yy.mobile.ui.utils.ext.toPx
import com.yy.mobile.ui.widget.recycler.RVBaseItem
import com.yy.mobilevoice.common.proto.rank.YypRank
import com.garvato.business.statistic.StatisticReport
import com.garvato.common.core.CoreManager
import com.ixnofen.R as CoreR

class AmuseRankBannerItem(context: Context, val item: List<YypRank.PbHotRankItem>, itemType: Int = 1) :
    RVBaseItem<AmuseRankBannerItem.AmuseRankHolder>(context, itemType) {

    inner class AmuseRankHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * The layout's root view must be a Banner, or this cast fails when the holder is created.
         */
        val banner = itemView as Banner

    }

    private fun bindBanner(holder: AmuseRankHolder, imgUrls: List<Any>, block: (Int) -> Unit) {
        val banner = holder.banner
        // The layout params are replaced on every bind, which fixes the row height at dp_58
        // converted to pixels.
        banner.layoutParams =
            LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                CoreR.dimen.dp_58.toPx()
            )
        banner.run {
            setAutoPlay(true)
            // Pages turn every 5000 ms, that is every five seconds.
            setAutoTurningTime(5000L)
            setRoundCorners(CoreR.dimen.dp_8.toPx().toFloat())
            setGravity(Gravity.CENTER_HORIZONTAL)
            //添加适配器
            setHolderCreator(RankHolderCreator(block))
            // The entries go in as pages, and RankHolderCreator renders them and receives block
            // for clicks.
            setPages(imgUrls)
        }
    }

    private fun bindRankBanner(holder: AmuseRankHolder, list: List<YypRank.PbHotRankItem>) {
        bindBanner(holder, list) {
            // The index is used to look the entry up again in the same list, so page order must
            // match list order.
            val bannerItem = list[it]
            CoreManager.getCore(StatisticReport::class.java).reportRankBannerClick(bannerItem.name, "-1")
            CoreManager.getStatisticCore().reportHotRankClick(bannerItem.name)
            NavigationUtils.navTo(context, bannerItem.linkUrl)
        }

    }

    override fun onBindViewHolder(holder: AmuseRankHolder?) {
        holder?.let {
            bindRankBanner(it, item)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup): AmuseRankHolder {
        val itemView = LayoutInflater.from(context)
            .inflate(R.layout.item_amuse_rank_banner_layout, parent, false)
        return AmuseRankHolder(itemView)
    }
}
