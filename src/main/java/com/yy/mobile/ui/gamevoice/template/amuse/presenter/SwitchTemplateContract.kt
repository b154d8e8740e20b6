/*
 * Contract for switching a channel's play template. The presenter takes a uid, a play type and a
 * model, and on success IOptView gets the same three back; IListView adds nothing to IBaseView.
 */
package com.yy.mobile.ui.gamevoice.template.amuse.presenter

import com.yy.mobile.ui.base.mvp.IBasePresenter
import com.yy.mobile.ui.base.mvp.IBaseView
import com.yy.mobile.ui.gamevoice.template.amuse.model.AmuseSwitchTemplateModel
import com.yy.mobilevoice.common.proto.YypTemplatePlay

class SwitchTemplateContract {
    interface IPresenter : IBasePresenter {
        fun switchTemplate(uid: Long, playType: YypTemplatePlay.PlayType, model: AmuseSwitchTemplateModel)
    }

    interface IListView : IBaseView

    interface IOptView : IBaseView {
        fun switchTemplateSuc(uid: Long, playType: YypTemplatePlay.PlayType, model:AmuseSwitchTemplateModel)
    }

    interface IView : IListView, IOptView
}
