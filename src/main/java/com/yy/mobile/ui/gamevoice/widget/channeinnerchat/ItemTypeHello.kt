package com.yy.mobile.ui.gamevoice.widget.channeinnerchat

import com.yy.mobile.util.DontProguardClass

@DontProguardClass
class ItemTypeHello : ItemTypeEmpty() {
    override fun getItemType(): Int {
        return 101
    }
    var unReadCount: Int = 0
}
