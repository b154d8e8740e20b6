/*
 * Makes the activity tag tappable: on click it reports a statistic with the message's activity
 * type and the current channel's top and sub ids, then passes the message's jump URL to the item's
 * callback if one is set.
 */
package com.garvato.business.channel.chat.item

import android.text.style.ClickableSpan
import android.view.View
import com.garvato.business.statistic.StatisticReport
import com.garvato.common.core.CoreManager
import tv.athena.klog.api.KLog

class ActivityClickSpan(private val item : ChannelActivityItem) : ClickableSpan(){

    override fun onClick(widget: View) {
        KLog.info("ChannelActivityItem","click ChannelActivityItem")
        val actType = item.message.activityType
        var ch = CoreManager.getGameVoiceCore().currentMobileChannelInfo.topSid
        var subC = CoreManager.getGameVoiceCore().currentMobileChannelInfo.subSid
        CoreManager.getCore(StatisticReport::class.java).reportActivityClick(actType,ch,subC)
        item.callback?.onClickJump(item.message.jumpUrl)
    }
}
