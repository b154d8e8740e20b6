package com.yy.mobile.ui.gamevoice.channelview

/**
 * <p> 红包倒计时事件
 */
data class RedEnvelopeCountDownEvent(val time: Int = 0)
