/*
 * Renders feedback issue entries as rows and highlights the row whose adapter position equals
 * selectedPosition.
 */
package com.yy.mobile.ui.setting.adpater

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.almefen.zhuiyin.R
import com.garvato.common.setting.bean.FeedBackEntry

class SuggestListAdapter : BaseQuickAdapter<FeedBackEntry, BaseViewHolder>(R.layout.item_suggest_issue) {

    /**
     * -1 means no row is selected. Each assignment redraws every row, so the old highlight clears
     * when a new one is set.
     */
    var selectedPosition = -1
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    override fun convert(helper: BaseViewHolder, item: FeedBackEntry?) {
        item?.let {
            helper.getView<TextView>(R.id.tv_item).apply {
                text = it.content
                isSelected = selectedPosition == helper.adapterPosition
            }
        }
    }
}
