/*
 * Connects the online-play tab view to OnlinePlayTabModel: the view is bound on construction, and
 * each getOnlinePlayTab call passes the model's success or failure on to that view.
 */
package com.yy.mobile.ui.home.square.onlineplay

import com.yy.mobile.ui.base.mvp.BasePresenter
import com.yy.mobile.util.log.MLog
import com.yy.mobilevoice.common.proto.user.YypUser.OnLinePlayerTabItem
import com.garvato.business.a.ResultCallback

class OnlinePlayTabPresenter(view: OnlinePlayTabContract.IView) : BasePresenter<OnlinePlayTabContract.IView, OnlinePlayTabContract.IModel>(), OnlinePlayTabContract.IPresenter {
    init {
        bindView(view)
    }
    override fun createModel(): OnlinePlayTabContract.IModel {
        return OnlinePlayTabModel()
    }

    override fun getOnlinePlayTab() {
        MLog.info("zhangsan", "getOnlinePlayTab")
        mModel.getOnlinePlayTab(object : ResultCallback<List<OnLinePlayerTabItem>> {
            override fun onSuccessed(model: List<OnLinePlayerTabItem>) {
                // The safe call skips the update when view is null at the time the model calls
                // back.
                view?.getOnlinePlayTabSuc(model)
            }

            override fun onFailed(errMsg: String) {
                view?.getOnlinePlayTabFailed(errMsg)
            }
        })
    }
}
