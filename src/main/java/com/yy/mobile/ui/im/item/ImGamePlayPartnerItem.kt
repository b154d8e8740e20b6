/*
 * A list row that inflates a fixed layout for a message-list entry and forwards any tap on the
 * whole row to an optional listener. Binding does nothing, so the portrait and title views held by
 * the view holder keep whatever the layout gives them.
 */
package com.yy.mobile.ui.im.item

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.almefen.zhuiyin.R
import com.yy.mobile.image.CircleImageView
import com.yy.mobile.ui.widget.recycler.RVBaseItem

class ImGamePlayPartnerItem : RVBaseItem<ImGamePlayPartnerItem.ViewHolder> {
    private var mOnItemListener: OnItemListener? = null

    interface OnItemListener {
        fun onItemClick()
    }

    constructor(context: Context, viewType: Int) : super(context, viewType) {

    }

    constructor(context: Context, viewType: Int, onItemListener: OnItemListener) : this(context, viewType) {
        this.mOnItemListener = onItemListener
    }

    override fun onCreateViewHolder(parent: ViewGroup?): ViewHolder {
        val view = getInflate().inflate(R.layout.item_my_message_game_play_partner_item, parent, false)
        return ViewHolder(view).also {
            // The listener is read when the tap happens, not when the holder is created; with the
            // two-argument constructor it stays null and taps do nothing.
            it.itemView.setOnClickListener {
                mOnItemListener?.onItemClick()
            }
        }
    }

    override fun onBindViewHolder(holder: ViewHolder?) {

    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * The !! makes a layout without this id fail with an exception as soon as the holder is
         * built.
         */
        internal var portrait: CircleImageView = itemView.findViewById<CircleImageView>(R.id.portrait)!!
        internal var tvTitle: TextView = itemView.findViewById<TextView>(R.id.title)!!


    }


}
