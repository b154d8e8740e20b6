package com.yy.mobile.ui.gamevoice.widget.channeinnerchat

import com.yy.mobile.util.DontProguardClass
import com.garvato.business.im.MyMessageInfo

@DontProguardClass
data class ItemTypeChat(var info: MyMessageInfo) : ItemTypeEmpty() {
    override fun getItemType(): Int {
        return 100
    }
}
