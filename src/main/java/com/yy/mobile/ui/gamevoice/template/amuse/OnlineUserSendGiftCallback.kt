/*
 * When the user info dialog asks to send a gift, shows the gift UI for the tapped user through the
 * fragment's callback. This is skipped if that callback is null.
 */
package com.yy.mobile.ui.gamevoice.template.amuse

import com.yy.mobile.ui.widget.dialog.userinfo.UserInfoViewModel
import com.garvato.business.channel.ChannelUserInfo

internal class OnlineUserSendGiftCallback constructor(
        private val listener: OnlineUserViewClickListener,
        private val info: ChannelUserInfo) : UserInfoViewModel.SendGiftCallback {

	override fun onSendGift() {
		listener.fragment.amuseFragmentCallback?.showGift(info, 1)
	}
}
