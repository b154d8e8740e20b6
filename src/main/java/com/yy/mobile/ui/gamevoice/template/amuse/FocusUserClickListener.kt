package com.yy.mobile.ui.gamevoice.template.amuse

import com.yy.mobile.ui.widget.dialog.ButtonItem
import com.garvato.business.channel.ChannelUserInfo
import com.garvato.business.follow.IAttentionService
import com.garvato.common.core.CoreManager

class FocusUserClickListener(private val user: ChannelUserInfo) : ButtonItem.OnClickListener {

    override fun onClick() {
        // followUser sends the follow request (SET_OPE) for this user, as the class name says.
        CoreManager.getCore(IAttentionService::class.java).followUser(user.userId)
    }

}
