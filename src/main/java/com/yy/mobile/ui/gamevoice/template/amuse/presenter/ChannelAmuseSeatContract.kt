/*
 * Declares the view and presenter contract for the amuse-template seat area. IPresenter methods
 * start requests or register listeners and return nothing, and the results come back through IView
 * callbacks on the bound view. ChannelAmuseSeatPresenter implements IPresenter and calls these
 * IView methods from its request and broadcast handlers. An IView implementation must therefore
 * accept repeated calls, such as the two updateChannelMicList calls made for each
 * getChannelMicList.
 */
package com.yy.mobile.ui.gamevoice.template.amuse.presenter

import com.yy.mobile.ui.base.mvp.IBasePresenter
import com.yy.mobile.ui.base.mvp.IBaseView
import com.yy.mobile.ui.gamevoice.template.amuse.adapter.AmuseEntity
import com.yy.mobile.ui.gamevoice.template.amuse.model.AmuseActionSheetModel
import com.yy.mobilevoice.common.proto.YypTemplateMic
import com.yy.mobilevoice.common.proto.noble.YypNoble
import com.yy.mobilevoice.common.proto.recommend.YypRecommend
import com.garvato.business.channel.ChannelUserInfo
import com.garvato.business.user.UserInfo

class ChannelAmuseSeatContract {

    interface IView : IBaseView {

        /**
         * 上麦信息变化
         */
        fun updateChannelMicList(micList: List<AmuseEntity>)

        /**
         * 更新用户简要信息（人名旁边的信息）
         */
        fun updateBriefChannelUserInfoList(position: Int, userInfos: List<ChannelUserInfo>)

        /**
         * 开关麦事件
         */
        fun updateOptMic(
            userId: Long,
            optMicType: YypTemplateMic.OptMicType,
            optMicResp: YypTemplateMic.YypOptMicResp
        )

        /**
         * 开关麦操作结果
         */
        fun handleOptMicBc(optMicBc: YypTemplateMic.YypOptMicBC)

        /**
         * 动更用户类型
         */
        fun updateValuedUserTag(tag: Map<Long, YypRecommend.ValuableTag>)

        /**
         * vIP卡片变化
         */
        fun updateVipCards(userId: Long?, vipCards: Map<Long, YypNoble.UserVipCard>?)

        /**
         * 底部面板信息切换
         */
        fun updateSheetOption(sheetModel: AmuseActionSheetModel)

        /**
         * 更多用户信息
         */
        fun bindMoreUserInfo(position: Int, userInfo: UserInfo?)

        /**
         * 更新说话者列表
         */
        fun updateSeatSpeakers(speakers: Collection<Long>)

        /**
         * 恢复上麦
         */
        @Throws(NoSuchMethodException::class)
        fun reOpenMic()

        /**
         * 收到礼物动画
         */
        fun showReceivedGiftAnimation(position: Int, animationUrl: String?)

        /**
         * Called after a successful bannedText request, with the uid taken from the server
         * response and the banned flag the request was sent with.
         */
        fun handleBandResp(uid: Long, isBanned: Boolean)

        /**
         * toast提示
         */
        fun toast(msg: String)

    }


    /**
     * Each method only starts work. The observe-style methods add subscriptions that last until
     * the presenter's ON_DESTROY, so calling one of them twice doubles its deliveries.
     */
    interface IPresenter : IBasePresenter {

        /**
         * 获取频道麦位信息列表
         */
        fun getChannelMicList()

        /**
         * 注册接受频道消息推送
         */
        fun observableAmuseChannelBc()

        /**
         * 获取用户简要信息列表
         */
        fun getBriefChannelUserInfoList()

        /**
         * 开关麦操作
         */
        fun optMic(channelId: Long, userId: Long, mikeIndex: Int, optMicType: YypTemplateMic.OptMicType)

        /**
         * 注册开麦司仪通知
         */
        fun observableOptMicBc()

        /**
         * 踢下麦操作
         */
        fun kickChannel(toUid: Long, kickType: Int)

        /**
         * 监听频道用户变化
         */
        fun observerChannelUserChange()

        /**
         * 查看麦上指定用户的资料卡
         */
        fun reqSheetOption(userInfo: ChannelUserInfo)

        /**
         * 封禁指定用户
         */
        fun bannedText(uid : Long, locked: Boolean)
    }


}
