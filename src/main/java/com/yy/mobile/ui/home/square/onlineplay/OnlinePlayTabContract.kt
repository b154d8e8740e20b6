/*
 * Declares the view, presenter and model roles for loading the online-play tab list: the presenter
 * asks the model, which answers through a ResultCallback, and the presenter passes the outcome to
 * the view.
 */
package com.yy.mobile.ui.home.square.onlineplay

import com.yy.mobile.ui.base.mvp.IBaseModel
import com.yy.mobile.ui.base.mvp.IBasePresenter
import com.yy.mobile.ui.base.mvp.IBaseView
import com.yy.mobilevoice.common.proto.user.YypUser.OnLinePlayerTabItem
import com.garvato.business.a.ResultCallback

class OnlinePlayTabContract {

    interface IView : IBaseView {
        
        fun getOnlinePlayTabSuc(tabs: List<OnLinePlayerTabItem>)

        fun getOnlinePlayTabFailed(msg: String)
    }

    interface IPresenter : IBasePresenter {

        fun getOnlinePlayTab()
    }

    interface IModel : IBaseModel {

        fun getOnlinePlayTab(callBack: ResultCallback<List<OnLinePlayerTabItem>>)
    }
}
