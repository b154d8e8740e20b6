/*
 * Holds the data for a channel activity chat message: display strings, the jump URL, optional
 * color strings and an activity type. Every field defaults to empty except the type, which
 * defaults to "0". createListItem picks the view: a voice-unsupported placeholder when isVoice is
 * true, otherwise a ChannelActivityItem bound to this message.
 */
package com.garvato.business.channel.chat.message

import android.content.Context
import com.yy.mobile.list.BaseListItem
import com.garvato.business.channel.chat.ChatClickListener
import com.garvato.business.channel.chat.item.ChannelActivityItem
import com.garvato.business.channel.chat.miniitem.VoiceUnsupportedMsgItem
import com.garvato.business.channel.info.ChannelChatTheme

/**
 * 频道活动消息的model
 */
class ChannelActivityMessage :BaseChannelMessage(){
    companion object

    //活动标题
    var activityTitle : String = ""
    //送出礼物的用户名
    var userName : String = ""
    //礼物名称
    var giftName : String = ""
    //活动信息
    var activityDesc : String = ""
    //引导文案
    var clickDes : String = ""
    //H5地址
    var jumpUrl : String = ""
    /**
     * Color strings are passed to Color.parseColor by ChannelActivityItem; an empty value keeps
     * its default color.
     */
    var highColor : String = ""
    var commonColor : String = ""
    var tagColor : String = ""
    var activityType : String = "0"

    /**
     * A message with no jump URL or no title counts as invalid.
     */
    fun isInvalid() : Boolean = (jumpUrl.isEmpty() || activityTitle.isEmpty())

    override fun toString(): String {
        return "ChannelActivityMessage userName = $userName,activityDesc = $activityDesc," +
                "giftName = $giftName,activityDesc = $activityDesc,clickDes = $clickDes," +
                "jumpUrl = $jumpUrl,activityType = $activityType"
    }

    override fun getText() = ""

    /**
     * The item keeps this message, so later changes to its fields show on the next bind.
     */
    override fun createListItem(
        context: Context?,
        theme: ChannelChatTheme?,
        listener: ChatClickListener?,
        isVoice: Boolean
    ): BaseListItem<*> = if (isVoice) VoiceUnsupportedMsgItem(context, 4)
        else ChannelActivityItem(this,context, 26, theme, listener)
}
