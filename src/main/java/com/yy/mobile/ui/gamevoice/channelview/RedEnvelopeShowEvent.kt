package com.yy.mobile.ui.gamevoice.channelview

/**
 * <p> 红包事件
 */
open class RedEnvelopeShowEvent(val show: Boolean = true, val time: Int = 0, val diversionId: Long = 0)
