package com.yy.mobile.ui.home.amuse.item

import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.garvato.business.amuse.bean.PiazzaFunnyChannelInfo
import com.yy.mobile.image.ImageManager
import com.yy.mobile.ui.widget.recycler.RVBaseItem

/**
 * A channel card of the amuse (entertainment) lists and the search results: the channel's logo,
 * name and online count; a tap goes to the listener with the channel.
 */
class AmuseChannelItem @JvmOverloads constructor(
    context: Context,
    val item: PiazzaFunnyChannelInfo,
    private val listener: ItemClickListener?,
    itemType: Int = 2
) : RVBaseItem<AmuseChannelItem.AmuseChannelHolder>(context, itemType) {

    fun interface ItemClickListener {
        fun onItemClick(item: PiazzaFunnyChannelInfo)
    }

    class AmuseChannelHolder(val root: LinearLayout, val logo: ImageView, val name: TextView, val online: TextView) :
        RecyclerView.ViewHolder(root)

    override fun onCreateViewHolder(parent: ViewGroup): AmuseChannelHolder {
        val ctx = parent.context
        val root = LinearLayout(ctx)
        root.orientation = LinearLayout.VERTICAL
        root.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        val size = (ctx.resources.displayMetrics.widthPixels / 2.2f).toInt()
        val logo = ImageView(ctx)
        logo.scaleType = ImageView.ScaleType.CENTER_CROP
        root.addView(logo, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, size))
        val name = TextView(ctx)
        name.setTextColor(Color.BLACK)
        name.maxLines = 1
        root.addView(name)
        val online = TextView(ctx)
        online.setTextColor(Color.GRAY)
        online.gravity = Gravity.START
        root.addView(online)
        return AmuseChannelHolder(root, logo, name, online)
    }

    override fun onBindViewHolder(holder: AmuseChannelHolder) {
        ImageManager.instance().loadImage(holder.root.context, item.channelLogo, holder.logo)
        holder.name.text = item.channelName ?: ""
        holder.online.text = item.onlineNum.toString()
        holder.root.setOnClickListener { listener?.onItemClick(item) }
    }
}
