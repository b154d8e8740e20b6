/*
 * Wraps one received gift with its group title and reports TYPE_GIFT_INFO, so the adapter binds it
 * to the gift grid cell.
 */
package com.yy.mobile.ui.accounts.gift

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.yy.mobile.util.DontProguardClass
import com.garvato.business.prop.ReceivePropInfo

/**
 * 展示礼物的item
 */

@DontProguardClass
class GiftInfoItem(var gift: ReceivePropInfo, var title: String) : MultiItemEntity {
    override fun getItemType(): Int {
        return TYPE_GIFT_INFO
    }
}
