package com.yy.mobile.ui.home.amuse

import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.to.aboomy.banner.HolderCreator
import com.yy.mobile.image.ImageManager
import com.yy.mobile.util.log.MLog
import com.yy.mobilevoice.common.proto.rank.YypRank

/**
 * A rank banner page: the rank's image with its name over it in the rank's text colour. Each page
 * is a YypRank.PbHotRankItem; a click reports the page position to listener.
 */
class RankHolderCreator(val listener: (Int) -> Unit) : HolderCreator {

    override fun createView(context: Context?, position: Int, data: Any?): View {
        val page = FrameLayout(context!!)
        val imageView = ImageView(context)
        imageView.scaleType = ImageView.ScaleType.FIT_XY
        page.addView(imageView, FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT))
        val nameView = TextView(context)
        page.addView(nameView, FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER_VERTICAL or Gravity.START))
        (data as? YypRank.PbHotRankItem)?.let { item ->
            ImageManager.instance().loadImage(context, item.imageUrl, imageView)
            nameView.text = item.name
            try {
                nameView.setTextColor(Color.parseColor(item.textColor))
            } catch (e: Exception) {
                MLog.info("RankHolderCreator", "parse color error")
                nameView.setTextColor(Color.WHITE)
            }
        }
        page.setOnClickListener { listener(position) }
        return page
    }
}
