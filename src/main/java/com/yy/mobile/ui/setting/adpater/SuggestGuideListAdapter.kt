/*
 * Binds feedback guide entries to list rows, showing each entry's title and description.
 */
package com.yy.mobile.ui.setting.adpater

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.almefen.zhuiyin.R
import com.garvato.common.setting.bean.FeedBackInfo

class SuggestGuideListAdapter : BaseQuickAdapter<FeedBackInfo, BaseViewHolder>(R.layout.item_suggest_guid) {

    override fun convert(helper: BaseViewHolder, item: FeedBackInfo?) {
        item?.let {
            // Position 0 renders as "1." followed by the title, and a null title leaves just the
            // number.
            helper.setText(R.id.tv_title, "${helper.adapterPosition + 1}." + (it.title ?: ""))
            helper.setText(R.id.tv_desc, it.desc ?: "")
        }
    }
}
