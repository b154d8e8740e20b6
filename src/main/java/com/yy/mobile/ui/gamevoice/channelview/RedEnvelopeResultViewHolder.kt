/*
 * Finds the six views of the red-envelope result dialog once from the given root, so callers use
 * typed fields. Each lookup uses !!, so a layout missing any id throws on construction.
 */
package com.yy.mobile.ui.gamevoice.channelview

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.almefen.zhuiyin.R

/**
 * <p> 红包抢结果(弹框) viewHolder
 */
data class RedEnvelopeResultViewHolder(val view: View) {
    val resultContainer: ConstraintLayout = view.findViewById(R.id.result_container)!!
    val tvTitle: TextView = view.findViewById(R.id.tv_title)!!
    val ivClose: ImageView = view.findViewById(R.id.ivClose)!!
    val ivGift: ImageView = view.findViewById(R.id.iv_gift)!!
    val tvDesc: TextView = view.findViewById(R.id.tv_desc)!!
    val tvBtn: TextView = view.findViewById(R.id.tv_btn_send)!!
}
