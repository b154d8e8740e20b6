/*
 * Binds one online-player row in a RecyclerView. onCreateViewHolder inflates item_okami and the
 * ViewHolder looks up its child views, then onBindViewHolder fills them from mItem and wires their
 * clicks. Each click navigates first (user profile or voice channel) and then notifies
 * mItemClickListener if one is set. When mItem is null, text, avatar and per-view listeners are
 * left as they were.
 */
package com.yy.mobile.ui.home.square.onlineplay

import android.content.Context
import android.text.Html
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.almefen.zhuiyin.R
import com.yy.mobile.ui.profile.user.UserHeadView
import com.yy.mobile.ui.utils.NavigationUtils
import com.yy.mobile.ui.widget.recycler.RVBaseItem
import com.yy.mobilevoice.common.proto.user.YypUser.OnLinePlayerDataItem

class OkamiItem(context: Context, type: Int) : RVBaseItem<OkamiItem.ViewHolder>(context, type) {

    /**
     * Set by the secondary constructors; when null, onBindViewHolder skips all content binding.
     */
    var mItem: OnLinePlayerDataItem? = null
    var mItemClickListener: ItemClickListener?=null

    constructor(context: Context, type: Int,item: OnLinePlayerDataItem):this(context,type){
        mItem = item
    }

    constructor(context: Context,type: Int,item: OnLinePlayerDataItem,l:ItemClickListener?):this(context,type){
        mItem = item
        mItemClickListener = l
    }

    override fun onBindViewHolder(holder: ViewHolder) {
        mItem?.let {
            // An empty nick yields empty text rather than going through Html.fromHtml; a non-empty
            // nick has its HTML markup rendered as styled text.
            holder.tvContent.text = when (it.nick.isNotEmpty()) {
                true -> {
                    Html.fromHtml(it.nick)
                }
                else->{
                    ""
                }
            }
            holder.tvGameName.text = when (it.remark.isNotEmpty()) {
                true -> {
                    Html.fromHtml(it.remark)
                }
                else->{
                    ""
                }
            }
            holder.userHeadView?.also {uhv->
                uhv.setAvatarSrc(0, it.userLogo)
                uhv.setOrnamentSrc(it.headUrl, null)
            }
            // One listener is shared by the avatar, nickname, remark and level views, so all four
            // open the same profile by uid, then call back.
            var listener= View.OnClickListener { _ ->
                NavigationUtils.toUserInfo(context, it.uid)
                mItemClickListener?.navToUserClick(it)
            }

            // The channel area navigates by sid, then reports to the listener.
            holder.liChannel.setOnClickListener { _ ->
                NavigationUtils.toGameVoiceChannel(context,it.sid)
                mItemClickListener?.navToChannelClick(it)
            }

            holder.userHeadView.setOnClickListener(listener)

            holder.tvContent.setOnClickListener(listener)

            holder.tvGameName.setOnClickListener(listener)

            holder.tvLevelText.setOnClickListener(listener)

            // Only sex == 1 shows the male icon; any other value, e.g. 0 or 2, shows the female
            // icon.
            when (it.sex != 1) {
                true -> {
                    holder.ivSex.setImageResource(R.mipmap.icon_female_find_friend_card)
                }
                else->{
                    holder.ivSex.setImageResource(R.mipmap.icon_male_find_friend_card)
                }
            }
        }

        holder.itemView.setOnClickListener {
        }

    }

    /**
     * A null inflater becomes a NullPointerException here, at holder creation.
     */
    override fun onCreateViewHolder(group: ViewGroup?): ViewHolder =
            ViewHolder(getInflate()?.inflate(R.layout.item_okami, group, false) ?: throw NullPointerException())

    /**
     * Each lookup is asserted non-null, so a layout missing any of these ids fails when the holder
     * is built.
     */
    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val tvContent: TextView =itemView.findViewById(R.id.tv_content)!!
        val tvGameName: TextView = itemView.findViewById(R.id.tv_game_name)!!
        val tvLevelText: TextView = itemView.findViewById(R.id.tv_level_text)!!
        val userHeadView: UserHeadView = itemView.findViewById(R.id.ornament_container)!!
        val liChannel: LinearLayout = itemView.findViewById(R.id.ll_channel)!!
        val ivSex: ImageView = itemView.findViewById(R.id.img_sex)!!
    }

}
