/*
 * Holds the views of one row in the list of users who are in a channel. They are looked up once,
 * when the holder is built, so binding code reuses them without searching again.
 */
package com.yy.mobile.ui.follow.online

import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.almefen.zhuiyin.R
import com.yy.mobile.image.CircleImageView
import com.yy.mobile.ui.widget.ornament.AvatarOrnamentView

/**
 * 在频道内vH
 *
 */

 class InChannelVH(val container: View) : RecyclerView.ViewHolder(container) {

    /**
     * Every lookup uses !!, so the row layout must contain all seven ids or building the holder
     * throws.
     */
    val mIcon: CircleImageView = container.findViewById(R.id.img_icon)!!
    val gotoChannel: ImageView = container.findViewById(R.id.img_goto)!!
    val mName: TextView = container.findViewById(R.id.tv_name)!!
    val mChannel: TextView = container.findViewById(R.id.tv_channel_info)!!
    val attentionItem: RelativeLayout = container.findViewById(R.id.rl_attention)!!
    val mOrnamentView: AvatarOrnamentView = container.findViewById(R.id.ornament)!!
    val sexImg: ImageView = container.findViewById(R.id.icon_sex)!!
}
