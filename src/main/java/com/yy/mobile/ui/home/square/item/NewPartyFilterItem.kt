/*
 * Wraps a FilterItem as a list entry whose adapter view type is the mutable type field.
 */
package com.yy.mobile.ui.home.square.item

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.yy.mobile.util.DontProguardClass
import com.garvato.business.piazza.bean.FilterItem

@DontProguardClass
class NewPartyFilterItem(var type: Int, val content: FilterItem) : MultiItemEntity {
    override fun getItemType(): Int =type
}
