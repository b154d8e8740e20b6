/*
 * Shows the gift record entry of the message list as one row inflated from
 * item_my_message_gift_record, with no data bound; a tap anywhere on the row calls
 * onClickGiftRecord, and a null holder leaves the row without a click handler.
 */
package com.yy.mobile.ui.im.item

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.almefen.zhuiyin.R
import com.yy.mobile.ui.utils.ext.clickWithTrigger
import com.yy.mobile.ui.widget.recycler.RVBaseItem

class GiftRecordItem(context: Context, var clickCallback: IGiftRecordListener) :
    RVBaseItem<RecyclerView.ViewHolder>(context, 7) {

    interface IGiftRecordListener {
        fun onClickGiftRecord()
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder?) {
        holder?.itemView?.clickWithTrigger {
            clickCallback.onClickGiftRecord()
        }
    }

    override fun onCreateViewHolder(group: ViewGroup?): RecyclerView.ViewHolder {
        return GiftRecordHolder(getInflate().inflate(R.layout.item_my_message_gift_record, group, false))
    }

    /**
     * Keeps no view references because the row has nothing to fill in.
     */
    private class GiftRecordHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    }
}
