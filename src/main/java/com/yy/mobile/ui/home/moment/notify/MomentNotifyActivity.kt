/*
 * Shows a paged list of moment notification messages and opens the related dynamic when an item is
 * tapped. loadData always asks for cursor 0 and replaces the adapter contents, while loadMore
 * continues from mNextId and appends. Both share mReqMsgDisposable, so starting one cancels
 * whichever page request is still pending. A tap fetches the dynamic's details first and navigates
 * only if the dynamic still exists. An event-bus unread count shows or hides a banner that reloads
 * the list from the start.
 */
package com.yy.mobile.ui.home.moment.notify

import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import com.alibaba.android.arouter.facade.annotation.Route
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener
import com.scwang.smartrefresh.layout.listener.OnRefreshListener
import com.almefen.zhuiyin.R
import com.yy.mobile.ui.BaseActivity
import com.yy.mobile.ui.utils.NavigationUtils
import com.yy.mobile.ui.widget.StatusLayout2
import com.yy.mobile.ui.widget.dialog.TimeOutProgressDialog
import com.yy.mobile.util.FP
import com.yy.mobile.util.RxUtils
import com.yy.mobile.util.ext.safeDispose
import com.yy.mobile.util.log.MLog
import com.yy.spf.proto.SpfAsyncdynamic
import com.garvato.business.ent.pb.getNetCode
import com.garvato.business.moment.MomentCoreApi
import com.garvato.common.core.CoreManager

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer

import kotlinx.android.synthetic.main.activity_notify_list.*

@Route(path = "/GVJump/Jump/moment/notify")
class MomentNotifyActivity : BaseActivity(), NotifyListClickListener {
    private val TAG = "MomentNotifyActivity"
    // Paging cursor taken from each response's nextId: 0 asks for the first page, -1 means the
    // server has no more, and any other value is sent by the next loadMore.
    var mNextId = 0L//0是首次获取消息
    // The adapter reports item and user taps back through its callback, which initView sets to
    // this activity.
    val mAdapter = NotifyMsgListAdapter(this)
    var mReqMsgDisposable: Disposable? = null
    var mReqDynamicDetailsDisposable: Disposable? = null
    var timeOutProgressDialog: TimeOutProgressDialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
        initListener()
        loadData()
    }

    private fun initListener() {
        // Bound to the lifecycle, so the subscription ends with the activity. A count of 3 shows
        // the banner and 0 hides it.
        RxUtils.instance().addObserver<Int>("K_UNREAD_DYNAMIC_MSG_COUNT")
            .compose(bindToLifecycle())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(Consumer {
                tv_new_msg.visibility = if (it > 0) View.VISIBLE else View.GONE
            })
    }

    private fun initView() {
        setContentView(R.layout.activity_notify_list)
        msg_list.layoutManager = LinearLayoutManager(this)
        msg_list.adapter = mAdapter
        mAdapter.callback = this
        timeOutProgressDialog = TimeOutProgressDialog(this@MomentNotifyActivity)
        title_bar.setTitlte("消息")
        // The status layout's retry, pull-to-refresh and the banner click all restart paging from
        // cursor 0.
        status_layout.setOnRefreshListener(object : StatusLayout2.OnRefreshListener {
            override fun onRefresh() {
                loadData()
            }
        })
        refresh_layout.setOnRefreshListener(object : OnRefreshListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                loadData()

            }
        })

        refresh_layout.setOnLoadMoreListener(object : OnLoadMoreListener {
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                loadMore()
            }
        })
        tv_new_msg.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                CoreManager.getStatisticCore().reportMomentNotifyClick("1")
                loadData()
            }

        })
    }

    fun loadData() {
        if (!checkNetToast()) {
            status_layout.showNoNetwork()
            return
        }

        // Cancelling first keeps a slow loadMore response from appending onto the freshly reset
        // list.
        safeDispose(mReqMsgDisposable)
        mReqMsgDisposable = CoreManager.getCore(MomentCoreApi::class.java)
            .queryNotifyMsgList(0L)
            .subscribe(Consumer {
                mNextId = it.nextId
                mAdapter.initData(it.notifyMsgList)
                // If even the first page ends the list, further load-more is disabled at once.
                if (mNextId == -1L) {
                    refresh_layout.finishRefresh().setNoMoreData(true)
                } else {
                    refresh_layout.finishRefresh()
                }
                // An empty first page switches to the empty state. A non-empty one leaves the
                // status layout as it is.
                if (FP.empty(it.notifyMsgList)) {
                    status_layout.showEmpty()
                }
                // The core cache is cleared only after a first page loads successfully.
                CoreManager.getCore(MomentCoreApi::class.java).clearCache()
            }, Consumer {
                MLog.info(TAG, "loadData failed, msg: ${it.message}")
                status_layout.showError()
                refresh_layout.finishRefresh()
            })
    }

    private fun loadMore() {
        // At the end of the list no request is sent, so -1 is never passed as a cursor.
        if (mNextId == -1L) {
            return
        }
        safeDispose(mReqMsgDisposable)
        mReqMsgDisposable = CoreManager.getCore(MomentCoreApi::class.java)
            .queryNotifyMsgList(mNextId)
            .subscribe(Consumer {
                mNextId = it.nextId
                mAdapter.appendData(it.notifyMsgList)
                if (mNextId == -1L) {
                    // A nextId of -1 ends paging and tells the refresh layout that there is no
                    // more data.
                    refresh_layout.finishLoadMoreWithNoMoreData()
                } else {
                    refresh_layout.finishLoadMore()
                }
            }, Consumer {
                MLog.info(TAG, "loadMore failed, msg: ${it.message}")
                // A failed load-more shows the empty state only when the list has nothing to show.
                if (mAdapter.itemCount == 0) {
                    status_layout.showEmpty()
                }
                refresh_layout.finishLoadMore()
            })
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancels any pending page request, so no callback touches the views after destruction.
        safeDispose(mReqMsgDisposable)
    }

    override fun onNotifyMsgItemClicked(
        uid: Long,
        dynamicId: Long,
        needShowEdit: Boolean,
        replyInfo: CommentReplyInfo?,
        type: Int,
        notifyMsg: SpfAsyncdynamic.NotifyMsg
    ) {
        CoreManager.getStatisticCore().reportMomentNotifyClick("3")
        if (!checkNetToast()) {
            return
        }
        // The progress dialog gets a timeout of 10,000 ms and is hidden in both the success and
        // the error branch.
        timeOutProgressDialog?.showProcessProgress("", 10 * 1000)
        if (mReqDynamicDetailsDisposable != null) {
            safeDispose(mReqDynamicDetailsDisposable)
        }

        // Bound to the lifecycle, so a detail response that arrives after the activity ends is
        // dropped.
        mReqDynamicDetailsDisposable = CoreManager.getCore(MomentCoreApi::class.java)
            .getDynamicInfoDetail(uid, dynamicId, 0, 50)
            .compose(bindToLifecycle())
            .subscribe(Consumer {
                timeOutProgressDialog?.hideProcessProgress()
                // A missing dynamicShowInfo or dynamicInfo counts as a deleted dynamic: the code
                // shows a toast, reports it and does not navigate.
                if (it.dynamicShowInfo == null || it.dynamicShowInfo.dynamicInfo == null) {
                    toast("本条动态已被删除")
                    CoreManager.getStatisticCore()
                        .reportDeletedMomentOpen(notifyMsg.userInfo.uid.toString(), dynamicId.toString())
                } else {
                    CoreManager.getStatisticCore()
                        .reportNotifyMsgOpen(type.toString(), notifyMsg.userInfo.uid.toString(), dynamicId.toString())
                    // Navigation happens only here, after the detail fetch confirms that the
                    // dynamic exists.
                    NavigationUtils.toMomentsDetail(uid, dynamicId, needShowEdit, replyInfo)
                }

            }, Consumer {
                timeOutProgressDialog?.hideProcessProgress()
                var netCode = it.getNetCode()
                // Network codes 7 and 9 follow the same toast and report path as a missing
                // dynamic. Every other failure shows a generic error.
                if (netCode == 7 || netCode == 9) {
                    CoreManager.getStatisticCore()
                        .reportDeletedMomentOpen(notifyMsg.userInfo.uid.toString(), dynamicId.toString())
                    toast("本条动态已被删除")
                } else {
                    toast("获取动态详情失败")
                }
            })
    }

    override fun onUserClicked(uid: Long) {
        NavigationUtils.toUserInfo(this, uid)
    }
}
