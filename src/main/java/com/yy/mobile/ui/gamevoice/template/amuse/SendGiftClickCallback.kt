/*
 * Gift callback for the profile dialog opened by UserButtonClickListener. It opens the gift panel
 * for that listener's user, and does nothing when amuseFragmentCallback is null.
 */
package com.yy.mobile.ui.gamevoice.template.amuse

import com.yy.mobile.ui.widget.dialog.userinfo.UserInfoViewModel

class SendGiftClickCallback(private val listener: UserButtonClickListener): UserInfoViewModel.SendGiftCallback {

    override fun onSendGift() {
        listener.fragment.amuseFragmentCallback?.showGift(listener.user, 1)
    }

}
