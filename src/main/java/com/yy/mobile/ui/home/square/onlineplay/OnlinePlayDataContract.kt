/*
 * Declares the model, presenter and view roles for paged online-player loading: the presenter's
 * request is served by the model as a Maybe, and the outcome reaches the view with the requested
 * page echoed back.
 */
package com.yy.mobile.ui.home.square.onlineplay

import com.yy.mobile.ui.base.mvp.IBaseModel
import com.yy.mobile.ui.base.mvp.IBasePresenter
import com.yy.mobile.ui.base.mvp.IBaseView
import com.garvato.business.onlineuser.bean.OnlineUserApiResult

import io.reactivex.Maybe

class OnlinePlayDataContract {
    interface IModel : IBaseModel {

        fun getOnlinePlayData(page: Int, pageSize: Int, type: Int): Maybe<OnlineUserApiResult>

    }


    interface IPresenter : IBasePresenter {

        fun getOnlinePlayData(page: Int, pageSize: Int, type: Int)

    }

    interface IView : IBaseView {

        /**
         * 获取接口数据
         */
        fun getOnlinePlayDataSuc(page: Int, result: OnlineUserApiResult)

        /**
         * 获取接口数据失败
         */
        fun getOnlinePlayDataFailed(page: Int, message: String)

    }
}
