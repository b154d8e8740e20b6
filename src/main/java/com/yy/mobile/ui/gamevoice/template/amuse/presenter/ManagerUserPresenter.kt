/*
 * Presenter that loads the channel admin list and adds or removes an admin through TemplateCore,
 * always sending the current user's id from the auth core. Both chains are tied to ON_DESTROY and
 * observed on the main thread. Results are routed by asking the bound view for the contract
 * interface each one needs.
 */
package com.yy.mobile.ui.gamevoice.template.amuse.presenter

import androidx.lifecycle.Lifecycle
import com.yy.mobile.ui.base.mvp.BasePresenter
import com.yy.mobile.ui.base.mvp.IBaseModel
import com.yy.mobile.ui.base.mvp.IBaseView
import com.yy.mobile.ui.base.mvp.IRefreshOptView
import com.yy.mobile.ui.base.mvp.IToastView
import com.yy.mobile.ui.base.mvp.asView
import com.yy.mobile.util.log.MLog
import com.yy.mobilevoice.common.proto.YypTemplateUser
import com.garvato.business.template.TemplateCore
import com.garvato.common.core.CoreManager
import io.reactivex.android.schedulers.AndroidSchedulers

private const val TAG = "ChannelUserPresenter"

class ManagerUserPresenter constructor(view: IBaseView) :
        BasePresenter<IBaseView, IBaseModel>(), ManagerUserContract.IPresenter {

    init {
        bindView(view)
    }

    override fun createModel(): IBaseModel? = null

    override fun getChannelAdminList() {
        CoreManager.getCore(TemplateCore::class.java)
                .getChannelAdminList(CoreManager.getAuthCore().userId)
                .compose(bindUntilEvent(Lifecycle.Event.ON_DESTROY))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    // The list is delivered only if the view implements the full IView, not just
                    // IListView; toList copies the proto list into a new Kotlin list.
                    view?.also { view ->
                        view.asView(ManagerUserContract.IView::class.java)?.updateChannelAdminList(it.channelAdminList.toList())
                    }
                }, {
                    // Only a failure stops the refresh indicator; a successful load does not call
                    // finishRefresh here.
                    view?.also {
                        it.asView(IRefreshOptView::class.java)?.finishRefresh()
                    }
                    MLog.error(TAG, "getChannelAdminList err:", it)
                })
    }

    override fun optChannelAdmin(channelId: Long, optAdminType: YypTemplateUser.OptAdminType) {
        CoreManager.getCore(TemplateCore::class.java)
                .optChannelAdmin(CoreManager.getAuthCore().userId, channelId, optAdminType)
                .compose(bindUntilEvent(Lifecycle.Event.ON_DESTROY))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    // optAdminType is passed back with the response so the view knows whether an
                    // add or a removal succeeded.
                    view?.also { view ->
                        view.asView(ManagerUserContract.IOptView::class.java)?.optChannelAdminSuc(optAdminType, it)
                    }
                }, {
                    // The toast falls back to a fixed text when the error has no message, and it
                    // is skipped if the view is not an IToastView.
                    view?.also { view ->
                        view.asView(IToastView::class.java)?.toast(it.message ?: "设置失败")
                    }
                    MLog.error(TAG, "getChannelMicList err:", it)
                })
    }

}
