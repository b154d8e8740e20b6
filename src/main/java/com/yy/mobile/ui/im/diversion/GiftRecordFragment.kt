/*
 * Shows a paged list of received gift records, each joined with the locally stored chat message
 * from its sender. Once the view exists, initView sets up the list, click handlers and
 * pull-to-refresh, shows loading, calls loadData(true) and then subscribes to bus events that
 * patch single rows. loadData fetches a page from DiversionApi, looks up local messages by sender
 * uid, wraps each record and either replaces or appends the adapter data. Load-more is turned on
 * only after a full page, and failures go through processNetWorkError, which shows the error view
 * only when the list is empty.
 */
package com.yy.mobile.ui.im.diversion

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener
import com.scwang.smartrefresh.layout.listener.OnRefreshListener
import com.trello.rxlifecycle2.android.FragmentEvent
import com.almefen.zhuiyin.R
import com.yy.mobile.RxBus
import com.yy.mobile.ui.BaseFragment
import com.yy.mobile.ui.utils.NavigationUtils
import com.yy.mobile.util.RxUtils
import com.yy.mobile.util.log.MLog
import com.yy.mobilevoice.common.proto.diversion.MobservDiversion
import com.garvato.business.diversion.DiversionApi
import com.garvato.business.im.IImDbCore
import com.garvato.business.im.MyMessageInfo
import com.garvato.business.im.event.DeleteMineMessageEvent
import com.garvato.business.im.event.MessageDataEventArgs
import com.garvato.common.core.CoreManager
import kotlinx.android.synthetic.main.fragment_gift_record.*

class GiftRecordFragment : BaseFragment(), OnRefreshListener, OnLoadMoreListener {
    // Called with the row's message, or a stub holding only the sender's uid and nick, before a
    // private chat opens; returning true stops the navigation.
    private var clickIntercept: ((MyMessageInfo) -> Boolean)?=null
    // Set through setClickAvatarIntercept; returning true stops the avatar tap from opening the
    // user's profile.
    private var clickAvatarIntercept: (() -> Boolean)?=null
    // Inflated from the ViewStub the first time a refresh comes back empty, then kept so later
    // toggles only change its visibility.
    private var emptyView: View? = null
    private var giftRecordAdapter: GiftRecordAdapter? = null
    // Source code passed to the statistics reports; newInstance turns a null argument into
    // FROM_IM, while a directly constructed fragment keeps "0".
    private var from = "0"

    companion object {
        const val TAG = "GiftRecordFragment"
        const val FROM_IM = "1"
        const val FROM_CHANNEL_IM = "2"
        const val FROM_USER_DIALOG = "3"
        fun newInstance(from: String?,clickIntercept: ((MyMessageInfo) -> Boolean)?=null): GiftRecordFragment {
            return GiftRecordFragment().apply {
                this.from = from ?: FROM_IM
                this.clickIntercept=clickIntercept
            }
        }
        /**
         * Page size, also used to work out the next page number and whether more pages may exist.
         */
        const val DEFAULT_SIZE = 30
    }

    @SuppressLint("CheckResult")
    private fun initRxListener() {
        // Both bus streams are reduced to a uid (the message event's id, the delete event's
        // friendId) and merged; non-positive uids are dropped, and each remaining uid triggers a
        // database lookup for that one uid.
        RxBus.getDefault().register(MessageDataEventArgs::class.java)
                .compose(RxUtils.applyObservableSchedulers())
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .map {
                    it.id
                }
                .mergeWith(RxBus.getDefault().register(DeleteMineMessageEvent::class.java)
                        .compose(RxUtils.applyObservableSchedulers())
                        .compose(bindUntilEvent(FragmentEvent.DESTROY))
                        .map {
                            it.friendId
                        }
                )
                .filter { it > 0 }.flatMap {
                    return@flatMap CoreManager.getCore(IImDbCore::class.java).getMyMessagesByIds(listOf(it)).toObservable()
                            .compose(RxUtils.applyObservableSchedulers())
                            .compose(bindUntilEvent(FragmentEvent.DESTROY))
                }
                .subscribe({
                    // For each (uid, message) entry only the first row whose sender uid matches is
                    // updated; when no row matches, that entry is skipped.
                    it.forEach { (t, u) ->
                        if (t > 0) {
                            giftRecordAdapter?.data?.indexOfFirst { it?.giftRecord?.fromUid == t }
                                    ?.let { index ->
                                        if (index < 0) return@forEach
                                        giftRecordAdapter?.data?.get(index)?.apply {
                                            messageInfo = u
                                            // payload 4 refreshes only the message part of the item
                                            giftRecordAdapter?.notifyItemChanged(index, 4)
                                            MLog.info(TAG, "updateItem type:%s uid: %s", 4, t)
                                        }
                                    }
                        }
                    }
                }, {
                    // An error ends the merged subscription, so bus events after it no longer
                    // update rows.
                    MLog.error(TAG, "SendChatMsgResultEventArgs err:", it)
                })
    }

    @SuppressLint("CheckResult")
    private fun initView() {
        recyclerView.layoutManager = LinearLayoutManager(this.context, RecyclerView.VERTICAL, false)
        recyclerView.setHasFixedSize(true)
        smartRefreshLayout.setOnRefreshListener(this)
        smartRefreshLayout.setOnLoadMoreListener(this)
        this.giftRecordAdapter = GiftRecordAdapter()
        this.giftRecordAdapter!!.bindToRecyclerView(recyclerView)
        this.giftRecordAdapter!!.setOnItemChildClickListener { adapter, view, position ->
            when (view.id) {
                R.id.iv_avatar -> {
                    if(clickAvatarIntercept?.invoke()==true) return@setOnItemChildClickListener
                    // A row that isn't a GiftRecordItemWrapper makes the tap do nothing.
                    val item = (adapter.getItem(position) as? GiftRecordAdapter.GiftRecordItemWrapper)
                    item?.let {
                        NavigationUtils.toUserInfo(context, item.giftRecord.fromUid)
                    }
                }
                R.id.tv_opt -> {
                    val item = (adapter.getItem(position) as? GiftRecordAdapter.GiftRecordItemWrapper)
                    item?.let {
                        // A row with no local message counts as not sent, so the report's second
                        // argument is FROM_IM; a sent message gives FROM_CHANNEL_IM.
                        val isSendMsg=it.messageInfo?.isSendMsg?:false
                        CoreManager.getStatisticCore().reportGiftRecordOptClick(from,if (isSendMsg) FROM_CHANNEL_IM else FROM_IM)
                        // Stub used when the row has no local message, so the intercept always
                        // gets a value carrying the sender's uid and nick.
                        val myMessageInfo=MyMessageInfo();myMessageInfo.apply {
                            senderUid=item.giftRecord.fromUid
                            senderName=item.giftRecord.nick
                        }
                        if (clickIntercept?.invoke(it.messageInfo?:myMessageInfo)==true) return@setOnItemChildClickListener
                        it.giftRecord.fromUid.let {
                            NavigationUtils.toPersonalChat(activity, it)
                        }
                    }
                }

            }
        }

        // Loading starts before the bus listener is set up, so events arriving before the first
        // page lands find no rows and change nothing. The loading view goes up first, so the
        // offline path's error view replaces it rather than the other way round.
        showLoading()
        loadData(true)
        initRxListener()
        // Runs after loadData returns, so on the offline path it overrides the load-more setting
        // made by processNetWorkError; on the online path the async success callback sets it again
        // later.
        smartRefreshLayout.setEnableLoadMore(false)
    }

    @SuppressLint("CheckResult")
    internal fun loadData(isRefresh: Boolean) {
        // Without a network the request is skipped and error handling runs at once, on the calling
        // thread.
        if (!checkNetToast()) {
            processNetWorkError()
            return
        }
        // Pages are 1-based on the server. With 60 rows loaded, 60 / 30 = 2 and page 3 is
        // requested; with 45 rows, 45 / 30 = 1 and page 2 is requested. A refresh always asks for
        // page 1.
        val pageIndex = if (!isRefresh) (giftRecordAdapter?.data?.size ?: 0) / DEFAULT_SIZE else 0
        // Keeps the raw records, because flatMapMaybe replaces the stream value with the
        // uid-to-message map and the later map step needs both.
        var originData: List<MobservDiversion.ReceiveGiftRecord>? = null
        CoreManager.getCore(DiversionApi::class.java).requestGiftRecords(DEFAULT_SIZE, pageIndex + 1, isRefresh)
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .map {
                    originData = it;it
                }
                .flatMapMaybe {
                    // Messages are looked up by every record's sender uid in one query.
                    CoreManager.getCore(IImDbCore::class.java).getMyMessagesByIds(it.map { it.fromUid })
                }
                .map {
                    // If the records weren't captured, the result is an empty list.
                    originData?.let { list ->
                        processList(list, it)
                    } ?: arrayListOf()
                }
                .compose(RxUtils.applyMaybeSchedulers())
                .subscribe({ list ->
                    MLog.info(TAG, "getGiftRecordList[] success," + list.map { it.giftRecord })
                    hideStatus()
                    if (isRefresh) {
                        smartRefreshLayout.finishRefresh()
                        giftRecordAdapter?.setNewData(list)
                        // The empty view is shown or hidden only on refresh; an empty load-more
                        // page leaves it as it is.
                        loadEmptyView(list.isEmpty())
                    } else {
                        smartRefreshLayout.finishLoadMore()
                        this.giftRecordAdapter?.addData(list)

                    }
                    // A full page suggests more may exist: 30 rows enables load-more, while 12
                    // rows disables it.
                    smartRefreshLayout.setEnableLoadMore(list.size == DEFAULT_SIZE)
                }, { exception ->
                    MLog.error(TAG, "getGiftRecordList[] error," + exception.message)
                    processNetWorkError()
                })
    }

    private fun loadEmptyView(visible: Boolean) {
        if (visible) {
            val viewStub = view?.findViewById<ViewStub>(R.id.view_empty)
            // A stub that still has a parent hasn't been inflated yet. After inflation it leaves
            // the view tree, so the lookup yields null and the cached emptyView is reused.
            if (emptyView == null || viewStub?.parent != null) {
                emptyView = viewStub?.inflate()
            }
            emptyView?.visibility = View.VISIBLE
        } else {
            emptyView?.visibility = View.GONE
        }
    }

    // Keeps the server order; records whose sender has no local message get a null messageInfo.
    private fun processList(list: List<MobservDiversion.ReceiveGiftRecord>, map: Map<Long, MyMessageInfo>?): List<GiftRecordAdapter.GiftRecordItemWrapper> {
        return list.map {
            GiftRecordAdapter.GiftRecordItemWrapper(it, map?.get(it.fromUid))
        }
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        loadData(true)
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        loadData(false)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_gift_record, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }
    fun setClickAvatarIntercept(listener: ()->Boolean){
        clickAvatarIntercept=listener
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        MLog.debug("DiversionFragment", "onAttach[]")
        // Reported on every attach, using whatever from holds at that point; newInstance sets it
        // before attachment.
        CoreManager.getStatisticCore().reportGiftRecordShow(from)
    }

    override fun getLoadListener(): View.OnClickListener {
        // Retry from the status view: shows loading again and reloads from the first page.
        return View.OnClickListener {
            showLoading()
            loadData(true)
        }
    }

    private fun processNetWorkError() {
        smartRefreshLayout.finishLoadMore()
        smartRefreshLayout.finishRefresh()
        // The error view appears only when nothing is listed; otherwise existing rows stay and
        // load-more is enabled so the next page can be tried again.
        if (giftRecordAdapter?.data?.isEmpty() == true) {
            showNetworkErr()
            smartRefreshLayout.setEnableLoadMore(false)
        } else {
            smartRefreshLayout.setEnableLoadMore(true)
        }
    }
}
