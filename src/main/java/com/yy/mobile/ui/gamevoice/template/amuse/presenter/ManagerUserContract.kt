/*
 * Contract for the channel admin screen. The presenter fetches the admin list and adds or removes
 * an admin. IListView receives the list, IOptView receives each operation result with its type,
 * and IView joins these with the refresh and load-more views.
 */
package com.yy.mobile.ui.gamevoice.template.amuse.presenter

import com.yy.mobile.ui.base.mvp.IBasePresenter
import com.yy.mobile.ui.base.mvp.IBaseView
import com.yy.mobile.ui.base.mvp.ILoadMoreOptView
import com.yy.mobile.ui.base.mvp.IRefreshOptView
import com.yy.mobilevoice.common.proto.YypTemplateUser

class ManagerUserContract {
    interface IPresenter : IBasePresenter {
        /**
         * 获取管理员列表
         */
        fun getChannelAdminList()

        /**
         * 添加或删除管理员
         * [optAdminType] 操作类型：添加、删除
         */
        fun optChannelAdmin(channelId: Long, optAdminType: YypTemplateUser.OptAdminType)
    }

    interface IListView : IBaseView {
        /**
         * 刷新管理员列表
         */
        fun updateChannelAdminList(channelAdminList: List<YypTemplateUser.ChannelAdmin>)
    }

    interface IOptView : IBaseView {
        /**
         * 添加或删除管理员
         * [optAdminType] 操作类型：添加、删除
         */
        fun optChannelAdminSuc(optAdminType: YypTemplateUser.OptAdminType, rsp: YypTemplateUser.YypOptChannelAdminResp)
    }

    interface IView : IListView, IOptView, IRefreshOptView, ILoadMoreOptView

}
