package com.yy.mobile.ui.gamevoice.widget.channeinnerchat

import com.yy.mobile.util.DontProguardClass

@DontProguardClass
class ItemTypeDiversion : ItemTypeEmpty() {
    override fun getItemType(): Int {
        return 6
    }
}
