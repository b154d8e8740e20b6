package com.garvato.business.channel.event

import com.garvato.business.channel.ChannelUserInfo

/**
 * <p>
 *  @ 事件
 *
 */
data class SendAtMsgEvent(
        val channelUserInfo: ChannelUserInfo,
        val fromWhere: Int
)
