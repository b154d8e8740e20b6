/*
 * Holds a category title and reports TYPE_GIFT_TITLE, so the adapter binds it to the title layout.
 */
package com.yy.mobile.ui.accounts.gift

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.yy.mobile.util.DontProguardClass

/**
 * 礼物分类标题item
 */

@DontProguardClass
class GiftTitleItem(var title: String) : MultiItemEntity {
    override fun getItemType(): Int {
        return TYPE_GIFT_TITLE
    }
}
