package com.yy.mobile.ui.gamevoice.template.amuse

import com.yy.mobile.ui.widget.dialog.ButtonItem
import com.garvato.business.channel.ChannelUserInfo
import com.garvato.business.follow.IAttentionService
import com.garvato.common.core.CoreManager

class FocusUserClickListener(private val user: ChannelUserInfo) : ButtonItem.OnClickListener {

    override fun onClick() {
        // Despite the class name, this calls dropUser, removing the attention entry for this user.
        CoreManager.getCore(IAttentionService::class.java).dropUser(user.userId)
    }

}
