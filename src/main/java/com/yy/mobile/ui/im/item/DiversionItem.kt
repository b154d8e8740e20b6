/*
 * Shows the diversion entry of the message list as one row inflated from
 * item_my_message_diversion, with no data bound; a tap anywhere on the row calls onClickDiversion,
 * and a null holder leaves the row without a click handler.
 */
package com.yy.mobile.ui.im.item

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.almefen.zhuiyin.R
import com.yy.mobile.ui.utils.ext.clickWithTrigger
import com.yy.mobile.ui.widget.recycler.RVBaseItem

class DiversionItem(context: Context, var clickCallback: IDiversionListener) :
    RVBaseItem<RecyclerView.ViewHolder>(context, 6) {

    interface IDiversionListener {
        fun onClickDiversion()
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder?) {
        holder?.itemView?.clickWithTrigger {
            clickCallback.onClickDiversion()
        }
    }

    override fun onCreateViewHolder(group: ViewGroup?): RecyclerView.ViewHolder {
        return DiversionHolder(getInflate().inflate(R.layout.item_my_message_diversion, group, false))
    }

    /**
     * Keeps no view references because the row has nothing to fill in.
     */
    private class DiversionHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    }
}
