/*
 * Serves the admin-management screen. Each method sends one TemplateCore request bound until
 * ON_DESTROY, moves the result to the main thread and reports to the bound view. The non-admin
 * list is paged by the caller's pageNo and pageSize. The onRefresh flag chooses which loading
 * indicator a failure ends.
 */
package com.yy.mobile.ui.gamevoice.template.amuse.presenter

import androidx.lifecycle.Lifecycle
import com.yy.mobile.ui.base.mvp.BasePresenter
import com.yy.mobile.ui.base.mvp.IBaseModel
import com.yy.mobile.ui.base.mvp.IToastView
import com.yy.mobile.ui.base.mvp.asView
import com.yy.mobile.ui.gamevoice.template.amuse.presenter.ChannelUserNoAdminContract.IListView
import com.yy.mobile.ui.gamevoice.template.amuse.presenter.ChannelUserNoAdminContract.IPresenter
import com.yy.mobile.ui.gamevoice.template.amuse.presenter.ChannelUserNoAdminContract.IView
import com.yy.mobile.util.log.MLog
import com.yy.mobilevoice.common.proto.YypTemplateUser
import com.garvato.business.template.TemplateCore
import com.garvato.common.core.CoreManager
import io.reactivex.android.schedulers.AndroidSchedulers

private const val TAG = "ChannelUserNoAdminPresenter"

class ChannelUserNoAdminPresenter(view: IView) : BasePresenter<IView, IBaseModel>(),
    IPresenter {

    init {
        bindView(view)
    }

    override fun getChannelAdminList() {
        CoreManager.getCore(TemplateCore::class.java)
            .getChannelAdminList(CoreManager.getAuthCore().userId)
            .compose(bindUntilEvent(Lifecycle.Event.ON_DESTROY))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    // The view is reached through asView(IListView), and the proto admin list is
                    // copied into a mutable list before being handed over.
                    view?.asView(IListView::class.java)?.updateChannelAdminList(it.channelAdminList.toMutableList())

                },
                {
                    MLog.error(
                        TAG,
                        "getChannelAdminList err:",
                        it)
                }
            )
    }

    override fun getChannelNoAdminList(
        onRefresh: Boolean,
        channelId: Long,
        pageNo: Int,
        pageSize: Int,
        sortType: Int
    ) {
        CoreManager.getCore(TemplateCore::class.java)
            .getChannelNoAdminUserList(channelId, pageNo, pageSize, sortType)
            .compose(bindUntilEvent(Lifecycle.Event.ON_DESTROY))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    // On success onRefresh is passed through, and neither finishRefresh nor
                    // finishLoadMore is called here, so ending the indicator falls to the view.
                    view?.updateChannelNoAdminList(onRefresh, it.toMutableList())

                },
                {
                    // Example: a failed first page with onRefresh true ends the pull-to-refresh; a
                    // failed later page with onRefresh false ends load-more.
                    if (onRefresh) {
                        view?.finishRefresh()
                    } else {
                        view?.finishLoadMore()
                    }
                    MLog.error(
                        TAG,
                        "getChannelNoAdminList err:",
                        it)
                }
            )
    }

    override fun optChannelAdmin(toUid: Long, optAdminType: YypTemplateUser.OptAdminType) {
        CoreManager.getCore(TemplateCore::class.java)
            .optChannelAdmin(CoreManager.getAuthCore().userId, toUid, optAdminType)
            .compose(bindUntilEvent(Lifecycle.Event.ON_DESTROY))
            .observeOn(AndroidSchedulers.mainThread()).subscribe({
                MLog.info(TAG, "optChannelAdmin $toUid suc")
                view?.optChannelAdminSuc(optAdminType, it)
            }, {
                // Failures toast the server message, or the fixed fallback text when that message
                // is null; the view's list is not changed.
                view?.asView(IToastView::class.java)?.toast(it.message ?: "设置失败")
                MLog.error(TAG, "optChannelAdmin $toUid err:", it)
            })

    }

    /**
     * Returns null: this presenter keeps no model and calls TemplateCore directly.
     */
    override fun createModel(): IBaseModel? {
        return null
    }

}
