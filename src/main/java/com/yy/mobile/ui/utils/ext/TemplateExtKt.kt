/*
 * Turns a user's channel privilege flags into the list of menu titles to disable, and turns a list
 * of microphone protos into the fixed set of seat entities for the amuse template. Seats are
 * filled in index order and then get missing names and avatars through undertakeAll.
 */
package com.yy.mobile.ui.utils.ext

import com.yy.mobile.ui.gamevoice.channelview.ChannelBottomMenuDialog
import com.yy.mobile.ui.gamevoice.template.amuse.adapter.AmuseEntity
import com.yy.mobile.ui.gamevoice.template.amuse.model.AmuseSeatModel
import com.yy.mobilevoice.common.proto.YypTemplateMic
import com.yy.mobilevoice.common.proto.YypTemplateUser

/**
 * 扩展-模板板视图相关
 */
fun YypTemplateUser.ChannelUserPrivileges.getDisableAdminMenuTitles(): ArrayList<String> {
    // Two fixed titles are always present; each lookup adds a title only when its privilege is off
    // and the mMenuTitle entry is non-null, so the list holds two to four entries.
    return arrayListOf<String>().apply {
        add("拍卖")
        add("老板麦位")
        //没有对应权限时禁用对应菜单
        if (!getAblePrize()) ChannelBottomMenuDialog.mMenuTitle[12]?.let { add(it) }
        if (!getAbleHeart()) ChannelBottomMenuDialog.mMenuTitle[11]?.let { add(it) }
    }
}

fun YypTemplateUser.ChannelUserPrivileges.getDisableFunMenuTitles(): ArrayList<String> {
    return arrayListOf<String>().apply {
        // Index 9 is added whatever the privileges; each later entry depends on one privilege,
        // giving four to fourteen titles.
        add("麦序模式")
        add("自由模式")
        add("主席模式")
        ChannelBottomMenuDialog.mMenuTitle[9]?.let { add(it) }
        //没有对应权限时禁用对应菜单
        if (!getAbleBackground()) ChannelBottomMenuDialog.mMenuTitle[13]?.let { add(it) }
        if (!getAbleMusic()) ChannelBottomMenuDialog.mMenuTitle[16]?.let { add(it) }
        if (!getAbleStopMusic()) ChannelBottomMenuDialog.mMenuTitle[17]?.let { add(it) }
        if (!getAbleBoardCast()) ChannelBottomMenuDialog.mMenuTitle[15]?.let { add(it) }
        if (!getAbleSchedule()) ChannelBottomMenuDialog.mMenuTitle[14]?.let { add(it) }
        if (!getAblePrize()) ChannelBottomMenuDialog.mMenuTitle[12]?.let { add(it) }
        if (!getAbleHeart()) ChannelBottomMenuDialog.mMenuTitle[11]?.let { add(it) }
        if (!getAbleAdmin()) ChannelBottomMenuDialog.mMenuTitle[19]?.let { add(it) }
        if (!getAbleMediaQuality()) ChannelBottomMenuDialog.mMenuTitle[20]?.let { add(it) }
    }
}

/**扩展-与模版相关的构建实体*/
fun List<YypTemplateMic.Mic>.toAmuseSeatModels(): List<AmuseEntity> {
    // The seat count comes from getEmptyModel, not from this list: mics past the last seat are
    // dropped, and seats past the last mic keep their empty defaults.
    val models = AmuseEntity.getEmptyModel()
    val micsNum = size
    models.forEachIndexed { index, amuseEntity ->
        val amuseSeatModel = amuseEntity.amuseSeatModel.apply {
            if (index < micsNum) {
                val mic = get(index)
                if (mic != null) {
                    mid = mic.mid
                    userId = mic.uid
                    roleId = mic.roleId
                    userName = mic.userName
                    // Only gender 1 maps to male; any other value gives false.
                    isMale = mic.gender == 1
                    userIconUrl = mic.headUrl
                    userOrnamentUrl = mic.headPendantUrl
                    userDynamicOrnamentSVGAUrl = mic.dynamicHeadUrl
                    micStatus = mic.micStatus //麦位的状态
                    isBanned = mic.isBanned
                    micRole = mic.micRole
                }
            }
        }
        // Runs for every seat, filled or not.
        amuseSeatModel.undertakeAll()
    }
    return models
}
