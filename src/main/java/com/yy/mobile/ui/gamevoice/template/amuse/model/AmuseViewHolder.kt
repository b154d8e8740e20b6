/*
 * Looks up the amuse template's child views once, at construction, so callers reach them through
 * fields instead of repeated findViewById calls. Each lookup uses !!, so building the holder over
 * a layout missing any of these ids throws immediately.
 */
package com.yy.mobile.ui.gamevoice.template.amuse.model

import android.view.View
import android.widget.TextView
import com.almefen.zhuiyin.R
import com.yy.mobile.ui.gamevoice.widget.GiftListTextView
import com.yy.mobile.ui.gamevoice.widget.MicSeatRecyclerView
import com.yy.mobile.ui.widget.channel.ChannelKingSeatView
import com.yy.mobile.ui.widget.channel.ChannelOnlineUserView
import com.yy.mobile.ui.widget.shimmerlayout.ShimmerLayout

class AmuseViewHolder(view: View) {
    val speakerList: MicSeatRecyclerView = view.findViewById(R.id.speaker_list)!!
    val giftListBtn: GiftListTextView = view.findViewById(R.id.gift_list_btn)!!
    val giftListBtnContainer: ShimmerLayout = view.findViewById(R.id.shimmer_gift_container)!!
    val tvSubChannel: TextView = view.findViewById(R.id.tv_sub_channel)!!
    val onlineUserView: ChannelOnlineUserView = view.findViewById(R.id.online_users)!!
    val kingSeatView: ChannelKingSeatView = view.findViewById(R.id.king_seat_view)!!

}
