/*
 * Lets template code ask its host to show gifts, confirm kicks or toggle loading.
 */
package com.yy.mobile.ui.gamevoice.template.amuse

import com.garvato.business.channel.ChannelUserInfo

interface TemplateCallback {
    fun showGift(userInfo: ChannelUserInfo, selectMicPosition: Int)
    fun confirmKick(uid: Long)
    fun showLoadingDialog(showLoadingDialog: Boolean)
}
