package com.garvato.business.template

import com.yy.mobilevoice.common.proto.YypTemplateUser.ChannelUser
import com.yy.mobilevoice.common.proto.YypTemplateUser.ChannelUserPrivileges
import com.yy.mobilevoice.common.proto.YypTemplateUser.ChannelUserType
import com.yy.mobilevoice.common.proto.YypTemplateUser.OptAdminType
import com.yy.mobilevoice.common.proto.YypTemplateUser.YypChannelUserCountBC
import com.yy.mobilevoice.common.proto.YypTemplateUser.YypGetBriefChannelUserInfoResp
import com.yy.mobilevoice.common.proto.YypTemplateUser.YypGetChannelAdminListResp
import com.yy.mobilevoice.common.proto.YypTemplateUser.YypGetChannelUserListResp
import com.yy.mobilevoice.common.proto.YypTemplateUser.YypGetDownMicChannelUserListResp
import com.yy.mobilevoice.common.proto.YypTemplateUser.YypOptChannelAdminBC
import com.yy.mobilevoice.common.proto.YypTemplateUser.YypOptChannelAdminResp
import io.reactivex.Flowable
import io.reactivex.Maybe

/**
 * User and admin queries for a channel; the list calls page with offset and limit.
 */
interface ChannelUserApi {

    fun getUserPrivileges(uid: Long): Maybe<ChannelUserPrivileges>

    fun observableUserPrivileges(): Flowable<ChannelUserPrivileges>

    fun observableChannelUserCount(): Flowable<YypChannelUserCountBC>

    fun getChannelUserList(
        sid: Long,
        offset: Int,
        limit: Int,
        userType: ChannelUserType
    ): Maybe<YypGetChannelUserListResp>

    fun getBriefChannelUserInfo(
        sid: Long, uid: Long, type: ChannelUserType
    ): Maybe<YypGetBriefChannelUserInfoResp>

    fun observableOptChannelAdmin(): Flowable<YypOptChannelAdminBC>

    // 从管理员列表中增加或删除管理员
    fun optChannelAdmin(
        sid: Long, uid: Long, optType: OptAdminType
    ): Maybe<YypOptChannelAdminResp>

    fun getChannelAdminList(sid: Long): Maybe<YypGetChannelAdminListResp>

    // 分页查询麦下用户列表
    fun getDownMicChannelUserList(
        sid: Long,
        offset: Int,
        limit: Int,
        userType: ChannelUserType
    ): Maybe<YypGetDownMicChannelUserListResp>

    /**
     * Takes the user type as a raw Int instead of ChannelUserType, and returns only the list of
     * users.
     */
    fun getChannelNoAdminUserList(sid: Long, offset: Int, limit: Int, userType: Int): Maybe<List<ChannelUser>>
}
