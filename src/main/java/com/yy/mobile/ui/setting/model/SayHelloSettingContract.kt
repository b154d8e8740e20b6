/*
 * Groups the view, presenter and model interfaces for reading and writing the MessageFree card
 * setting of a yyPid. The presenter forwards each request to the model with a ResultCallback. Each
 * callback outcome maps to one of the view's success or failure methods.
 */
package com.yy.mobile.ui.setting.model

import com.yy.mobile.ui.base.mvp.IBaseModel
import com.yy.mobile.ui.base.mvp.IBasePresenter
import com.yy.mobile.ui.base.mvp.IBaseView
import com.yy.mobilevoice.common.proto.card.YypCard
import com.garvato.business.a.ResultCallback

class SayHelloSettingContract {
    interface IView : IBaseView {
        /**
         * messageFree may be null, because the success callback's value is nullable.
         */
        fun getMessageFreeSuc(messageFree: YypCard.MessageFree?)
        fun getMessageFreeFail(msg: String)
        fun setMessageFreeSuc()
        fun setMessageFreeFail(msg: String)
    }

    interface IPresenter : IBasePresenter {
        fun getMessageFree(yyPid: Long)
        fun setMessageFree(yyPid: Long, msg: YypCard.MessageFree)
    }

    interface IModel : IBaseModel {
        fun getMessageFree(yyPid: Long, callBack: ResultCallback<YypCard.MessageFree>)
        /**
         * The shown model reports success here with a null value, so callers cannot rely on
         * receiving the stored setting back.
         */
        fun setMessageFree(yyPid: Long, msg: YypCard.MessageFree, callBack: ResultCallback<YypCard.MessageFree>)
    }
}
