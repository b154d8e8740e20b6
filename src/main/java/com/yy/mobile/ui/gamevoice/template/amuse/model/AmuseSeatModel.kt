/*
 * Mutable holder for one seat's occupant and mic state. The defaults describe an empty seat: FREE
 * status, CUSTOMER role and user id 0. convertToChannelUserInfo copies the identity fields into a
 * ChannelUserInfo and adds the current channel ids.
 */
package com.yy.mobile.ui.gamevoice.template.amuse.model

import com.yy.mobilevoice.common.proto.YypTemplateMic
import com.garvato.business.channel.ChannelUserInfo
import com.garvato.common.core.CoreManager

class AmuseSeatModel {
    var roleId = 0
    var mid = 0
    var userName: String = ""
    var userOrnamentUrl: String = ""
    var userDynamicOrnamentSVGAUrl: String = ""
    var isMale = false
    var userIconUrl: String = ""
    var userId: Long = 0
    var micStatus: YypTemplateMic.MicStatus = YypTemplateMic.MicStatus.FREE
    var isBanned = false
    var micRole: YypTemplateMic.MicRole = YypTemplateMic.MicRole.CUSTOMER
    var fullGiftPropUrl: String? = null
    var interactSvga = ""

    /**
     * topSid and subSid are the current channel's. Gender maps male to 1 and everything else to 0.
     */
    fun convertToChannelUserInfo(): ChannelUserInfo {
        return ChannelUserInfo().apply {
            topSid = CoreManager.getGameVoiceCore().currentTopSid
            subSid = CoreManager.getGameVoiceCore().currentSubChannelSid
            // Inside apply, a bare userId names the ChannelUserInfo field, so the qualified
            // receiver is needed to read this model's value.
            userId = this@AmuseSeatModel.userId
            role = roleId
            name = userName
            gender = if (isMale) 1 else 0
        }
    }

    /**
     * Lists every field except interactSvga.
     */
    override fun toString(): String {
        return "AmuseSeatModel(roleId=$roleId, mid=$mid, userName='$userName', userOrnamentUrl='$userOrnamentUrl', userDynamicOrnamentSVGAUrl='$userDynamicOrnamentSVGAUrl', isMale=$isMale, userIconUrl='$userIconUrl', userId=$userId, micStatus=$micStatus, isBanned=$isBanned, micRole=$micRole, fullGiftPropUrl=$fullGiftPropUrl)"
    }


}
