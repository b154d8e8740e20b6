package com.yy.mobile.ui.gift

/**
 * @Description 语音房礼物用户model
 */
data class AmuseChannelGiftModel(var userId: Long = 0, var hearUrl: String = "", var micNumber: Int,
                                     var isChoose: Boolean = false, var userName: String = ""
)
