/*
 * Holds what an action sheet needs about one channel user: the user record, the typing-disabled
 * and followed flags, and the user's channel privileges.
 */
package com.yy.mobile.ui.gamevoice.template.amuse.model

import com.yy.mobile.util.DontProguardClass
import com.yy.mobilevoice.common.proto.YypTemplateUser
import com.garvato.business.channel.ChannelUserInfo

@DontProguardClass
data class AmuseActionSheetModel(

        /** 用户*/
        val user: ChannelUserInfo,

        /** 是否禁言*/
        val disableTyping: Boolean,

        /** 是否已关注*/
        val isFollowed: Boolean,

        /** 权限*/
        val privileges: YypTemplateUser.ChannelUserPrivileges
)
