/*
 * Event for the channel user a gift dialog is shown for. giftId defaults to -1L when left out.
 */
package com.yy.mobile.ui.gamevoice.channel.event

import com.garvato.business.channel.ChannelUserInfo

data class ChannelGiftDialogShowEvent(val channelUserInfo : ChannelUserInfo?, val giftId: Long = -1L)
