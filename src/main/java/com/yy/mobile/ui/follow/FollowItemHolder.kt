/*
 * Caches a follow row's avatar view and checkbox, looked up once by id; a layout lacking either
 * view throws when the holder is created.
 */
package com.yy.mobile.ui.follow

import android.view.View
import android.widget.CheckBox

import androidx.recyclerview.widget.RecyclerView

import com.almefen.zhuiyin.R
import com.yy.mobile.ui.profile.user.UserHeadView

class FollowItemHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    val headView: UserHeadView = itemView.findViewById(R.id.head_view)!!
    val checkBox: CheckBox = itemView.findViewById(R.id.check_box)!!
}
