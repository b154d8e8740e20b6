/*
 * Callbacks for taps on an online-player row, each receiving that row's data item.
 */
package com.yy.mobile.ui.home.square.onlineplay

import com.yy.mobilevoice.common.proto.user.YypUser

interface ItemClickListener{
    fun navToChannelClick(item: YypUser.OnLinePlayerDataItem)

    fun navToUserClick(item: YypUser.OnLinePlayerDataItem)

    fun playVoiceUrlClick(item: YypUser.OnLinePlayerDataItem)
}
