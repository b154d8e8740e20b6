package com.yy.mobile.ui.setting

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.almefen.zhuiyin.R

/**
 * A row of the blacklist (item_black_list): the user's name and portrait.
 */
class BlacklistHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    val userName: TextView = itemView.findViewById(R.id.user_name)!!
    val userHeader: ImageView = itemView.findViewById(R.id.user_header)!!
}
