/*
 * Binds a mixed list of title and gift entries to a RecyclerView, choosing a layout per entry from
 * the item type it reports. The init block registers the type-to-layout mapping, and convert then
 * fills each view by the holder's view type after checking the entry's class.
 */
package com.yy.mobile.ui.accounts.gift

import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.almefen.zhuiyin.R
import com.yy.mobile.image.ImageManager
import tv.athena.util.ui.DimenUtil

/**
 * 礼物展示的多布局adapter
 */

const val TYPE_GIFT_INFO = 1
const val TYPE_GIFT_TITLE = 0

class MultiGiftAdapter(data: MutableList<MultiItemEntity>?)
    : BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder>(data) {

    /**
     * Both mappings must be registered before binding, because the base adapter inflates each row
     * by looking up the type its entry reports.
     */
    init {
        addItemType(TYPE_GIFT_TITLE, R.layout.item_gift_title)
        addItemType(TYPE_GIFT_INFO, R.layout.item_my_receive_grid_gift)
    }

    override fun convert(holder: BaseViewHolder, item: MultiItemEntity?) {
        when (holder.itemViewType) {
            TYPE_GIFT_TITLE -> {
                // The title layout's root view is cast directly to TextView, so that layout must
                // be a bare TextView.
                if (item is GiftTitleItem) {
                    (holder.itemView as TextView).text = item.title
                }
            }
            TYPE_GIFT_INFO -> {
                if (item is GiftInfoItem) {
                    val gift = item.gift
                    holder.setText(R.id.tv_gift_count, "x" +gift.count)
                    holder.setText(R.id.tv_gift_name, gift.propName)
                    holder.setVisible(R.id.tv_gift_count, gift.count > 0)
                    val icon = holder.getView<ImageView>(R.id.icon_gift)
                    ImageManager.instance().loadImage(mContext, gift.iconUrl,
                            icon, DimenUtil.dpToPx(44f), DimenUtil.dpToPx(44f),
                            0)
                    // Gifts with a count of 0 or less hide the count label and are drawn at 40%
                    // opacity, which marks them as not yet lit.
                    holder.itemView.alpha = if (gift.count > 0) 1f else 0.4f
                }
            }
        }
    }
}
