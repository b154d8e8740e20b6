package com.garvato.business.channel.event

/**
 * <p> 频道空事件
 *
 */
class EmptyChannelEvent
