package com.garvato.business.template

import com.yy.mobilevoice.common.proto.YypTemplateMic.Mic
import com.yy.mobilevoice.common.proto.YypTemplateUser.ChannelUserPrivileges
import com.garvato.business.channel.ChannelUserInfo
import com.garvato.business.prop.IPropCore
import com.garvato.common.core.CoreService

/**
 * Read access to the current channel's template state, served as a core service.
 */
interface TemplateQuery : CoreService {

    fun getUserPrivileges(): ChannelUserPrivileges?

    fun getMicList(): List<Mic>

    fun filterUsers(user: ChannelUserInfo, pagerType: IPropCore.PropPagerType): List<ChannelUserInfo>

    fun isMicOwner(): Boolean

    /**
     * True when the current channel's configured play type equals playType.
     */
    fun isPlayType(playType: Int): Boolean

    fun getMicByIndex(index: Int): Mic?

    fun isSpeakingAllowed(): Boolean

    fun getMicIndexByUid(uid: Long): Int

    /**
     * All seats, empty ones (uid 0 or less) included, unlike getMicList. Read by the health ticker
     * to collect the uids of occupied seats.
     */
    fun getAllMics(): List<Mic>

    fun getMicByUid(uid: Long): Mic?

}
