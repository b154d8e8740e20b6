/*
 * Presenter that turns view requests into TemplateCore calls for a channel's users: paging all
 * users or those off the mic, kicking a user, setting or reading a text ban, and a mic operation
 * on another user. Each call builds an Rx chain from the core, ties it to the ON_DESTROY lifecycle
 * event through the base presenter and observes on the Android main thread. Each result then goes
 * to whichever contract interface the bound view implements, so one presenter can serve list, user
 * and opt views.
 */
package com.yy.mobile.ui.gamevoice.template.amuse.presenter

import androidx.lifecycle.Lifecycle
import com.yy.mobile.ui.base.mvp.BasePresenter
import com.yy.mobile.ui.base.mvp.IBaseModel
import com.yy.mobile.ui.base.mvp.IBaseView
import com.yy.mobile.ui.base.mvp.asView
import com.yy.mobile.ui.utils.ext.toast
import com.yy.mobile.util.log.MLog
import com.yy.mobilevoice.common.proto.YypTemplateMic
import com.yy.mobilevoice.common.proto.YypTemplatePlay
import com.yy.mobilevoice.common.proto.YypTemplateUser
import com.garvato.business.channel.ChannelUserInfo
import com.garvato.business.template.TemplateCore
import com.garvato.common.core.CoreManager
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

private const val TAG = "ChannelUserPresenter"

class ChannelUserPresenter constructor(view: IBaseView)
    : BasePresenter<IBaseView, IBaseModel>(), ChannelUserContract.IPresenter {

    init {
        // Binding in init means a view is set before any request method runs; callbacks read it
        // back through the base presenter's view property.
        bindView(view)
    }

    /**
     * There is no model layer, because every request goes straight to TemplateCore.
     */
    override fun createModel(): IBaseModel? = null

    override fun getChannelUserList(
        onRefresh: Boolean,
        channelId: Long,
        startIndex: Int,
        pageSize: Int,
        channelUserType: YypTemplateUser.ChannelUserType
    ) {
        // Requests one page from startIndex with up to pageSize entries. Unlike the kick and ban
        // calls, no subscribeOn is applied, so the request runs on whatever scheduler the core's
        // observable already uses.
        CoreManager.getCore(TemplateCore::class.java)
            /**
             * [startIndex] 要获取的开始索引
             * [pageSize] 要获取的数量
             */
            .getChannelUserList(channelId, startIndex, pageSize, channelUserType)
            .compose(bindUntilEvent(Lifecycle.Event.ON_DESTROY))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                MLog.info(TAG, "getChannelUserList[] success,size = ${it.channelUserList.size}")
                // The is check also covers a missing view: a null view fails it and the page is
                // dropped. Otherwise onRefresh is passed through unchanged with a new mutable list
                // of ChannelUserInfo built from each proto entry, which is empty when the server
                // returns no users.
                view.also { view ->
                    if (view is ChannelUserContract.IListView) {
                        (view as ChannelUserContract.IListView).updateChannelUserList(
                            onRefresh,
                            it.channelUserList.map {
                                ChannelUserInfo(
                                    it
                                )
                            }.toMutableList())
                    }
                }
            }, {
                // Failures are only logged; the view gets no callback.
                MLog.error(TAG, "getChannelUserList[] err:" + it.message)
            })
    }

    override fun getDownMicChannelUserList(
        onRefresh: Boolean,
        channelId: Long,
        startIndex: Int,
        pageSize: Int,
        channelUserType: YypTemplateUser.ChannelUserType
    ) {
        // Same flow as getChannelUserList, but it asks for users who are off the mic and reports
        // through the same updateChannelUserList callback.
        CoreManager
            .getCore(TemplateCore::class.java)
            /**
             * [startIndex] 要获取的开始索引
             * [pageSize] 要获取的数量
             */
            .getDownMicChannelUserList(channelId, startIndex, pageSize, channelUserType)
            .compose(bindUntilEvent(Lifecycle.Event.ON_DESTROY))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                MLog.info(TAG, "getDownMicChannelUserList[] success")
                view.also { view ->
                    if (view is ChannelUserContract.IListView) {
                        (view as ChannelUserContract.IListView).updateChannelUserList(
                            onRefresh,
                            it.channelUserList.map {
                                ChannelUserInfo(it)
                            }.toMutableList())
                    }
                }
            }, {
                MLog.error(TAG, "getChannelUserList[] err:" + it.message)
            })
    }

    /**
     * [targetUid] 踢掉对象的uid
     */
    override fun kickChannel(targetUid: Long, channelType: Int) {
        // The current user's id from the auth core is sent as the operator. subscribeOn(io) runs
        // the request off the caller's thread before results come back on the main thread.
        CoreManager.getCore(TemplateCore::class.java)
            .kickFromChannel(CoreManager.getAuthCore().userId, targetUid, channelType)
            .compose(bindUntilEvent(Lifecycle.Event.ON_DESTROY))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                MLog.info(TAG, "kickChannel[] success,$it")
                view.also {
                    // Only an IUserView hears of the kick; any other view gets nothing.
                    if (it is ChannelUserContract.IUserView) {
                        (it as ChannelUserContract.IUserView).handleKickChannel()
                    }
                }
            }, {
                // it.message.toString() shows the text null when the error has no message, and the
                // safe call skips the toast if the view is gone.
                view?.toast(it.message.toString())
                MLog.error(TAG, "kickChannel[] error," + it.message)
            })
    }

    override fun bannedText(targetUid: Long, banned: Boolean) {
        CoreManager.getCore(TemplateCore::class.java)
            .setChannelBanned(targetUid, banned)
            .compose(bindUntilEvent(Lifecycle.Event.ON_DESTROY))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // The view receives the banned flag that was requested, not a value read from the
                // response, so handleBannedOpt(true) follows a successful ban.
                view.asView(ChannelUserContract.IUserView::class.java)?.handleBannedOpt(banned)
                MLog.info(TAG, "bannedText[]  success,$it")
            }, {
                view?.toast(it.message.toString())
                MLog.error(TAG, "bannedText[] error," + it.message)
            })

    }

    override fun reqChannelBannedText(targetUid: Long) {
        CoreManager.getCore(TemplateCore::class.java)
            .reqChannelBannedText(targetUid)
            .compose(bindUntilEvent(Lifecycle.Event.ON_DESTROY))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                MLog.info(TAG, "reqChannelBannedText[] success,$it")
                // Only BannedStatus.YES maps to true; every other status is reported as not
                // banned.
                view.also { view ->
                    if (view is ChannelUserContract.IUserView) {
                        (view as ChannelUserContract.IUserView).handleBannedTextStatus(it.bannedStatus == YypTemplatePlay.BannedStatus.YES)
                    }
                }
            }, {
                MLog.error(TAG, "reqChannelBannedText[] error," + it.message)
            })
    }

    override fun optMic(toUid: Long, playType: Int, optMicType: YypTemplateMic.OptMicType) {
        // Sends a mic operation from the current user to toUid in the given play type; like the
        // list calls, it has no subscribeOn.
        CoreManager.getCore(TemplateCore::class.java)
            .optMic(
                CoreManager.getAuthCore().userId,
                toUid,
                playType,
                optMicType
            )
            .compose(bindUntilEvent(Lifecycle.Event.ON_DESTROY))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                MLog.info(TAG, "optMic hug $toUid suc")
                // The opt view receives toUid, the operation type and the raw response, and the
                // toast below shows the same fixed text for every optMicType.
                view.asView(ChannelUserContract.IOptView::class.java)
                    ?.optMicSuc(
                        toUid,
                        optMicType,
                        it
                    )
                toast("抱麦成功")
            }, {
                MLog.error(TAG, "optMic hug $toUid err:" + it.message)
                // Falls back to a fixed failure text when the error carries no message.
                toast(it.message ?: "抱麦失败")
            })
    }

}
