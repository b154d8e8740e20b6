/*
 * Declares the contracts for the channel user list screens. IView joins the list-refresh and
 * mic-operation callbacks, and IUserView covers ban and kick results. IPresenter declares the
 * paged list requests and the mic, kick and ban operations on a user.
 */
package com.yy.mobile.ui.gamevoice.template.amuse.presenter

import com.yy.mobile.ui.base.mvp.IBasePresenter
import com.yy.mobile.ui.base.mvp.IBaseView
import com.yy.mobilevoice.common.proto.YypTemplateMic
import com.yy.mobilevoice.common.proto.YypTemplateUser
import com.garvato.business.channel.ChannelUserInfo

class ChannelUserContract {

    /**
     * IUserView is not part of IView, so a screen implementing IView receives no ban or kick
     * callbacks unless it also implements IUserView.
     */
    interface IView : IListView, IOptView

    interface IListView : IBaseView {

        /**
         * 更新频道用户列表
         */
        fun updateChannelUserList(onRefresh: Boolean, userList: MutableList<ChannelUserInfo>)

    }

    interface IOptView : IBaseView {
        /**
         * 开关麦操作成功
         */
        fun optMicSuc(
            uid: Long,
            optMic: YypTemplateMic.OptMicType,
            optMicResp: YypTemplateMic.YypOptMicResp
        )

    }

    interface IUserView : IBaseView {

        /**
         * 封禁操作结果
         */
        fun handleBannedOpt(locked: Boolean)

        /**
         * 封禁
         */
        fun handleBannedTextStatus(locked: Boolean)

        /**
         * 踢出频道成功
         */
        fun handleKickChannel()

    }

    /**
     * Unlike ChannelAmuseSeatContract, optMic here takes no channel id. Likewise,
     * reqChannelBannedText and bannedText take a channelId parameter, where the seat contract
     * passes a uid.
     */
    interface IPresenter : IBasePresenter {


        /**
         * 按角色获取频道用户列表
         */
        fun getChannelUserList(
            onRefresh: Boolean,
            channelId: Long,
            pageNo: Int,
            pageSize: Int,
            userType: YypTemplateUser.ChannelUserType
        )

        /**
         * 下麦用户列表
         */
        fun getDownMicChannelUserList(
            onRefresh: Boolean,
            channelId: Long,
            pageNo: Int,
            pageSize: Int,
            userType: YypTemplateUser.ChannelUserType
        )

        /**
         * 开关麦操作
         */
        fun optMic(toUid: Long, mikeIndex: Int, optMicType: YypTemplateMic.OptMicType)

        /**
         * 踢出频道
         */
        fun kickChannel(toUid: Long, kickType: Int)

        /**
         * 查询有没有被封禁
         */
        fun reqChannelBannedText(channelId: Long)

        /**
         * 封禁
         */
        fun bannedText(channelId: Long, locked: Boolean)

    }

}
