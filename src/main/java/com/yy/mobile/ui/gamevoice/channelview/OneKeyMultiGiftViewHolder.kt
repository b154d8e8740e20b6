/*
 * Looks up the container, the car image and the diamond, description and count text views once
 * from an inflated item view. Every lookup is force-unwrapped, so a layout missing any id fails on
 * construction.
 */
package com.yy.mobile.ui.gamevoice.channelview

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.almefen.zhuiyin.R

data class OneKeyMultiGiftViewHolder(
    val view: View
) {

    val container: ConstraintLayout = view.findViewById(R.id.one_key_multi_gift_container)!!
    val ivCar: ImageView = view.findViewById(R.id.iv_car)!!
    val tvDiamond: TextView = view.findViewById(R.id.tv_diamond)!!
    val tvDesc: TextView = view.findViewById(R.id.tv_desc)!!
    val tvNum: TextView = view.findViewById(R.id.tv_num)!!


}
