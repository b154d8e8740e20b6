/*
 * Wraps a PiazzaInfo as a multi-type list entry whose adapter view type is type.
 */
package com.yy.mobile.ui.home.square.item

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.yy.mobile.util.DontProguardClass
import com.garvato.business.piazza.bean.PiazzaInfo

@DontProguardClass
class SquareListItem(var type: Int, val content: PiazzaInfo) : MultiItemEntity{
    override fun getItemType(): Int =type
}
