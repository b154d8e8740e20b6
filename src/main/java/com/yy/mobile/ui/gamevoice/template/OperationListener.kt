/*
 * Seat and mic interaction callbacks; TemplateLoader implements each one by passing the call to
 * its current template fragment, and ignores it when no fragment is loaded.
 */
package com.yy.mobile.ui.gamevoice.template

import com.garvato.business.channel.ChannelUserInfo

interface OperationListener {

    fun onClickViewChannelUserOnline()

    fun onClickViewSubChannels()

    fun toggleMicState()

    fun showMoreMicSeat()

    fun hideMoreMicSeat()

    fun onClickEmptyMicSeat()

    fun onClickSeatNotEmptyUser(information: ChannelUserInfo)

    fun onLongClickSeatUser(channelUserInfo: ChannelUserInfo)

    fun onClickOnMicUpAndDown()

    fun onClickBossSeat(information: ChannelUserInfo)

    fun onClickMic(isSelfHasMicState: Boolean)

}
