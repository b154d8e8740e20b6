/*
 * Routes taps on the online user strip to the seat fragment. Tapping "all" opens the online list,
 * tapping a user opens their info dialog with a gift callback, and long-pressing another user
 * pushes an at-message event.
 */
package com.yy.mobile.ui.gamevoice.template.amuse

import com.yy.mobile.ui.widget.channel.ChannelOnlineUserView
import com.yy.mobile.util.RxUtils
import com.garvato.business.channel.ChannelUserInfo
import com.garvato.business.channel.event.SendAtMsgEvent
import com.garvato.common.core.CoreManager

class OnlineUserViewClickListener(internal val fragment: ChannelAmuseSeatFragment)
    : ChannelOnlineUserView.OnlineUserClickListener {

    override fun onClickAll() {
        fragment.onClickViewChannelUserOnline()
    }

    override fun onClickUser(info: ChannelUserInfo) {
        fragment.dialogManager.showUserInfoDialog(info, 0,
                OnlineUserSendGiftCallback(this, info))
    }

    override fun onLongClickUser(info: ChannelUserInfo) {
        // Long-pressing your own entry does nothing, so no at-message to yourself is created.
        if (info.userId != CoreManager.getAuthCore().userId) {
            RxUtils.instance().push(
                    "K_SEND_AT_MESSAGE",
                    SendAtMsgEvent(info, 3))
        }

    }
}
