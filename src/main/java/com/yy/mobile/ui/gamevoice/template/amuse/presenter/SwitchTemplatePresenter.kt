/*
 * Presenter that asks TemplateCore to switch the current user's channel to another play type and
 * reports success to the bound view. The view is typed as the full contract, so no interface
 * lookup is needed.
 */
package com.yy.mobile.ui.gamevoice.template.amuse.presenter

import androidx.lifecycle.Lifecycle
import com.yy.mobile.ui.base.mvp.BasePresenter
import com.yy.mobile.ui.base.mvp.IBaseModel
import com.yy.mobile.ui.gamevoice.template.amuse.model.AmuseSwitchTemplateModel
import com.yy.mobile.util.log.MLog
import com.yy.mobilevoice.common.proto.YypTemplatePlay
import com.garvato.business.template.TemplateCore
import com.garvato.common.core.CoreManager
import io.reactivex.android.schedulers.AndroidSchedulers

private const val TAG = "ChannelUserPresenter"

class SwitchTemplatePresenter constructor(view: SwitchTemplateContract.IView) :
        BasePresenter<SwitchTemplateContract.IView, IBaseModel>(), SwitchTemplateContract.IPresenter {

    init {
        bindView(view)
    }

    override fun createModel(): IBaseModel? = null

    override fun switchTemplate(uid: Long, playType: YypTemplatePlay.PlayType, amuseSwitchTemplateModel: AmuseSwitchTemplateModel) {
        // Only the auth core's user id and playType reach the core. uid and the model are not
        // sent; they are handed back unchanged to switchTemplateSuc.
        CoreManager.getCore(TemplateCore::class.java)
                .switchPlay(CoreManager.getAuthCore().userId, playType)
                .compose(bindUntilEvent(Lifecycle.Event.ON_DESTROY))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    view.also {
                        it?.switchTemplateSuc(uid,playType,amuseSwitchTemplateModel)
                    }
                }, {
                    // Errors are only logged, so the view gets no callback on failure.
                    MLog.error(TAG, "switchTemplate err:", it)
                })
    }

}
