/*
 * Declares the admin-management contract. IPresenter loads the admin list and pages of non-admin
 * users, and changes a user's admin role. IView joins the list, result, load-more, refresh and
 * toast views that ChannelUserNoAdminPresenter reports to.
 */
package com.yy.mobile.ui.gamevoice.template.amuse.presenter

import com.yy.mobile.ui.base.mvp.IBasePresenter
import com.yy.mobile.ui.base.mvp.IBaseView
import com.yy.mobile.ui.base.mvp.ILoadMoreOptView
import com.yy.mobile.ui.base.mvp.IRefreshOptView
import com.yy.mobile.ui.base.mvp.IToastView
import com.yy.mobilevoice.common.proto.YypTemplateUser

class ChannelUserNoAdminContract {
    /**
     * The presenter calls finishRefresh and finishLoadMore through this combined type after a
     * failed page load, and reaches toast through asView(IToastView).
     */
    interface IView : IListView, IOptView, ILoadMoreOptView, IRefreshOptView, IToastView

    interface IListView : IBaseView {

        /**
         * 更新管理员列表
         */
        fun updateChannelAdminList(adminList: MutableList<YypTemplateUser.ChannelAdmin>)

        /**
         * 更新非管理员列表
         */
        fun updateChannelNoAdminList(onRefresh: Boolean, list: MutableList<YypTemplateUser.ChannelUser>)


    }

    interface IOptView : IBaseView {

        /**
         * 调整成功
         */
        fun optChannelAdminSuc(
            optType: YypTemplateUser.OptAdminType,
            optAdminResp: YypTemplateUser.YypOptChannelAdminResp
        )
    }

    interface IPresenter : IBasePresenter {

        /**
         * 获取频道非管理员列表
         */
        fun getChannelNoAdminList(
            onRefresh: Boolean,
            channelId: Long,
            pageNo: Int,
            pageSize: Int,
            sortType: Int
        )

        /**
         * 获取频道管理员列表
         */
        fun getChannelAdminList()

        /**
         * 调整管理员
         */
        fun optChannelAdmin(toUid: Long, optAdminType: YypTemplateUser.OptAdminType)

    }
}
