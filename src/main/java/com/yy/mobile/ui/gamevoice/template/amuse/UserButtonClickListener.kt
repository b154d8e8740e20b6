/*
 * Menu click handler that opens the user info dialog for its user with 0 as the second argument. A
 * SendGiftClickCallback routes the dialog's gift action back to this fragment's gift panel.
 */
package com.yy.mobile.ui.gamevoice.template.amuse

import com.yy.mobile.ui.widget.dialog.ButtonItem
import com.garvato.business.channel.ChannelUserInfo

class UserButtonClickListener(val fragment: ChannelAmuseSeatFragment, val user: ChannelUserInfo) : ButtonItem.OnClickListener {

    override fun onClick() {
        fragment.dialogManager.showUserInfoDialog(
            user,
            0,
            SendGiftClickCallback(this)
        )
    }

}
