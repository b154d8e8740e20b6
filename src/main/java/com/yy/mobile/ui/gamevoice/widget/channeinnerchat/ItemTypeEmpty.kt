package com.yy.mobile.ui.gamevoice.widget.channeinnerchat

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.yy.mobile.util.DontProguardClass

@DontProguardClass
open class ItemTypeEmpty : MultiItemEntity {
    override fun getItemType(): Int {
        return 3
    }

    /**
     * Defaults to -1; no code here reads it.
     */
    var reserve = -1L
}
