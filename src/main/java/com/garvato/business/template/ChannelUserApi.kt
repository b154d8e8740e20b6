/*
 * Declares the channel user and admin calls. One-shot requests return a Maybe of the protobuf
 * response, which emits at most one value. Privilege, user-count and admin-change updates come as
 * Flowable streams that callers subscribe to separately. The paged lists take pageNum and pageSize
 * plus a user-type filter.
 */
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
 * User and admin queries for a channel; the list calls page with a page number and page size.
 */
interface ChannelUserApi {

    /**
     * One-shot privilege fetch for uid; observableUserPrivileges is the stream form of the same
     * type.
     */
    fun getUserPrivileges(uid: Long): Maybe<ChannelUserPrivileges>

    fun observableUserPrivileges(): Flowable<ChannelUserPrivileges>

    fun observableChannelUserCount(): Flowable<YypChannelUserCountBC>

    /**
     * ChannelUserType narrows which users the requested page contains.
     */
    fun getChannelUserList(
        uid: Long,
        pageNum: Int,
        pageSize: Int,
        channelUserType: ChannelUserType
    ): Maybe<YypGetChannelUserListResp>

    /**
     * Brief info about targetUid, requested as uid and filtered by userType.
     */
    fun getBriefChannelUserInfo(
        uid: Long, targetUid: Long, userType: ChannelUserType
    ): Maybe<YypGetBriefChannelUserInfoResp>

    /**
     * Admin add and remove broadcasts, the pushed counterpart of optChannelAdmin.
     */
    fun observableOptChannelAdmin(): Flowable<YypOptChannelAdminBC>

    // 从管理员列表中增加或删除管理员
    fun optChannelAdmin(
        fromUid: Long, toUid: Long, optAdminType: OptAdminType
    ): Maybe<YypOptChannelAdminResp>

    fun getChannelAdminList(uid: Long): Maybe<YypGetChannelAdminListResp>

    // 分页查询麦下用户列表
    fun getDownMicChannelUserList(
        uid: Long,
        pageNum: Int,
        pageSize: Int,
        channelUserType: ChannelUserType
    ): Maybe<YypGetDownMicChannelUserListResp>

    /**
     * Unlike the other list calls, this one yields a plain List of ChannelUser and takes the user
     * type as an Int.
     */
    fun getChannelNoAdminUserList(uid: Long, pageNum: Int, pageSize: Int, userType: Int): Maybe<List<ChannelUser>>
}
