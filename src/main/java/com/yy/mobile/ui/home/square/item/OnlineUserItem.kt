/*
 * Wraps an OnlineUserInfo as an open multi-type list entry; subclasses pass their view type in.
 */
package com.yy.mobile.ui.home.square.item

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.yy.mobile.util.DontProguardClass
import com.garvato.business.onlineuser.bean.OnlineUserInfo

@DontProguardClass
open class OnlineUserItem(val type: Int, var data: OnlineUserInfo) : MultiItemEntity {
    override fun getItemType(): Int =type
}
