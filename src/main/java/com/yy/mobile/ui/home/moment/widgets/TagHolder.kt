/*
 * Holds the topic TextView of an inflated tag row, found once by id.
 */
package com.yy.mobile.ui.home.moment.widgets

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.almefen.zhuiyin.R

class TagHolder : RecyclerView.ViewHolder {
    var itemTopic: TextView
    constructor(itemView: View) : super(itemView) {
        itemTopic = itemView.findViewById(R.id.item_topic)!!
    }
}
