/*
 * Relays MessageFree reads and writes from the view to the model and routes each callback to the
 * matching view success or failure method. The model comes from createModel, and the view is bound
 * in the constructor. Callbacks go through view?, so nothing is delivered while the view is null.
 */
package com.yy.mobile.ui.setting.model

import com.yy.mobile.ui.base.mvp.BasePresenter
import com.yy.mobilevoice.common.proto.card.YypCard
import com.garvato.business.a.ResultCallback

class SayHelloSettingPresenter : BasePresenter<SayHelloSettingContract.IView, SayHelloSettingContract.IModel>,
    SayHelloSettingContract.IPresenter {

    constructor(view: SayHelloSettingContract.IView) : super() {
        // Binding happens at construction, before any request, so replies have a view to report
        // to.
        bindView(view)
    }

    override fun getMessageFree(yyPid: Long) {
        mModel.getMessageFree(yyPid, object : ResultCallback<YypCard.MessageFree> {
            override fun onSuccessed(t: YypCard.MessageFree?) {
                view?.getMessageFreeSuc(t)
            }

            override fun onFailed(msg: String) {
                view?.getMessageFreeFail(msg)
            }
        })
    }

    override fun setMessageFree(yyPid: Long, msg: YypCard.MessageFree) {
        mModel.setMessageFree(yyPid, msg, object : ResultCallback<YypCard.MessageFree> {
            override fun onSuccessed(t: YypCard.MessageFree?) {
                // The value from the model is ignored, and the view only learns that the write
                // succeeded.
                view?.setMessageFreeSuc()
            }

            override fun onFailed(msg: String) {
                view?.setMessageFreeFail(msg)
            }
        })
    }

    override fun createModel(): SayHelloSettingContract.IModel = SayHelloSettingModel()
}
