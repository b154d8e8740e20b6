/*
 * Menu click handler that kicks a user off their seat and, once the server accepts, sends
 * CLOSE_MIC for them through the fragment's presenter. The seat index is looked up at click time,
 * and nothing is sent when the user holds no seat (negative index). The request is disposed when
 * the fragment reaches DESTROY.
 */
package com.yy.mobile.ui.gamevoice.template.amuse

import com.trello.rxlifecycle2.android.FragmentEvent
import com.yy.mobile.ui.widget.dialog.ButtonItem
import com.yy.mobilevoice.common.proto.YypTemplateMic
import com.garvato.business.channel.ChannelUserInfo
import com.garvato.business.template.TemplateCore
import com.garvato.common.core.CoreManager

class KickMicItemClickListener(val fragment: ChannelAmuseSeatFragment,
        val user: ChannelUserInfo) : ButtonItem.OnClickListener {
    override fun onClick() {
        val pos = CoreManager.getCore(TemplateCore::class.java).getMicIndexByUid(user.userId)
        if (pos >= 0) {
            CoreManager.getCore(TemplateCore::class.java)
                    .optMic(CoreManager.getAuthCore().userId,user.userId,pos,YypTemplateMic.OptMicType.KICK_MIC)
                    .compose(fragment.bindUntilEvent(FragmentEvent.DESTROY))
                    .subscribe(
                            KickMicSuccessConsumer(this,pos),
                            KickMicErrorConsumer
                    )
        }
    }
}
