/*
 * Shows a paged list of recommended users, each paired with the locally stored message for that
 * user, and keeps the rows current from bus events. loadData asks DiversionApi for a page keyed by
 * the lastRecordTime cursor, looks up stored messages by the page's uids in IImDbCore, wraps them
 * with processList, then replaces or appends the adapter data. initRxListener patches single rows
 * by recommendUid, using payload 1 for message changes and payload 2 for text changes. Row clicks
 * pass through optional intercept callbacks before navigating, and every subscription ends at
 * DESTROY.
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
import com.yy.mobile.RxBus
import com.yy.mobile.ui.BaseFragment
import com.yy.mobile.ui.im.diversion.DiversionAdapter.DiversionItemWrapper
import com.yy.mobile.ui.utils.NavigationUtils
import com.yy.mobile.util.RxUtils
import com.yy.mobile.util.log.MLog
import com.yy.mobilevoice.common.proto.diversion.MobservDiversion
import com.garvato.business.diversion.DiversionApi
import com.garvato.business.im.IImDbCore
import com.garvato.business.im.MyMessageInfo
import com.garvato.business.im.event.ContactListEventArgs
import com.garvato.business.im.event.DeleteMineMessageEvent
import com.garvato.business.im.event.MessageDataEventArgs
import com.garvato.common.core.CoreManager
import com.almefen.zhuiyin.R
import kotlinx.android.synthetic.main.fragment_diversion.*

class DiversionFragment : BaseFragment(), OnRefreshListener, OnLoadMoreListener {

    companion object {
        const val TAG = "DiversionFragment"

        /**
         * Page size for each request; a page of exactly this many rows turns load-more on.
         */
        const val DEFAULT_SIZE = 30
        /**
         * Source codes that are passed as from to the statistics reports; newInstance maps a null
         * source to "1", the same value as FROM_IM.
         */
        const val FROM_IM = "1"
        const val FROM_CHANNEL_IM = "2"

        /**
         * If clickIntercept returns true for a row's message, the chat screen is not opened.
         */
        fun newInstance(from: String?, clickIntercept: ((messageInfo: MyMessageInfo) -> Boolean)? = null): DiversionFragment {
            return DiversionFragment().apply {
                this.from = from ?: "1"
                this.clickIntercept = clickIntercept
            }
        }
    }

    private var diversionAdapter: DiversionAdapter? = null
    // Stays "0" only when the fragment is built without newInstance; it is reported by onAttach
    // and by chat clicks.
    private var from = "0"
    private var clickIntercept: ((messageInfo: MyMessageInfo) -> Boolean)? = null

    // Paging cursor: a refresh resets it to the current time, and each non-empty page moves it to
    // the last row's reccommendTime.
    private var lastRecordTime: Long = 0

    // Merges message-data and delete events into one stream of uids, drops uids that are not
    // positive, reloads each uid's stored message, and writes it into the matching row.
    private fun initRxListener() {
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
                })
            .filter {
                it > 0
            }
            .flatMap { uid ->
                CoreManager.getCore(IImDbCore::class.java).getMyMessagesByIds(listOf(uid)).toObservable()
                    .compose(RxUtils.applyObservableSchedulers())
                    .compose(bindUntilEvent(FragmentEvent.DESTROY))
            }
            .subscribe({
                // Uids with no row in the list are ignored; if two rows share a uid, only the
                // first is updated.
                it.forEach { map ->
                    if (map.key > 0) {
                        this.diversionAdapter?.let { adap ->
                            val index = adap.data.indexOfFirst { wrapper ->
                                map.key == wrapper.diversion.recommendUid
                            }
                            if (index < 0) {
                                return@let
                            }
                            adap.data[index]?.messageInfo = map.value
                            // Payload 1 asks for a partial rebind of the message part of the row
                            // rather than a full rebind.
                            diversionAdapter?.notifyItemChanged(index, 1)
                            MLog.info(TAG, "updateItem type:%s uid: %s", 1, map.key)
                        }
                    }
                }
            }, {
                MLog.error(TAG, "SendChatMsgResultEventArgs err:", it)
            })

        // Contact-list events carry per-buddy message lists; each buddy's first message text is
        // copied into its row's msgText.
        RxBus.getDefault().register(ContactListEventArgs::class.java)
            .compose(RxUtils.applyObservableSchedulers())
            .compose(bindUntilEvent(FragmentEvent.DESTROY))
            .subscribe({
                it.contacts.forEach { wrapper ->
                    this.diversionAdapter?.let { adap ->
                        val index = adap.data.indexOfFirst { entry ->
                            // The sync result's "timestamp" is the buddy id.
                            wrapper.timestamp == entry.diversion.recommendUid
                        }
                        if (index < 0) {
                            return@let
                        }
                        // A buddy with an empty msgList clears the row's text to an empty string.
                        adap.data[index]?.msgText = wrapper.msgList.firstOrNull()?.msgText ?: ""
                        diversionAdapter?.notifyItemChanged(index, 2)
                        MLog.info(TAG, "updateItem type:%s uid: %s", 2, wrapper.timestamp)
                    }
                }
            }, {
                MLog.warn(TAG, "NewMessageEventArgs failed.", it)
            })
    }

    @SuppressLint("CheckResult")
    private fun initView() {
        val adapter = DiversionAdapter()
        // The recyclerView comes from the synthetic layout import, so initView must run after the
        // view exists, which onViewCreated ensures.
        adapter.bindToRecyclerView(this.recyclerView)
        adapter.setOnItemChildClickListener { _, v, position ->
            when (v.id) {
                R.id.iv_avatar -> {
                    // A true result from the avatar intercept stops navigation to the user
                    // profile.
                    if (clickAvatarIntercept?.invoke() == true) {
                        return@setOnItemChildClickListener
                    }
                    val wrapper = adapter.getItem(position) as? DiversionItemWrapper
                    wrapper?.let {
                        NavigationUtils.toUserInfo(context, it.diversion.recommendUid)
                    }
                }
                R.id.tv_opt -> {
                    val wrapper = adapter.getItem(position) as? DiversionItemWrapper
                    wrapper?.let {
                        // Reports "2" when the stored message has isSendMsg set and "1" otherwise,
                        // including when there is no stored message.
                        val sent = it.messageInfo?.isSendMsg == true
                        CoreManager.getStatisticCore().reportDiversionChatClick(from, if (sent) "2" else "1")
                        // Without a stored message, a minimal MyMessageInfo is built from the uid
                        // and nick, so the intercept always receives a non-null value.
                        val messageInfo = it.messageInfo ?: MyMessageInfo().apply {
                            senderUid = it.diversion.recommendUid
                            senderName = it.diversion.nick
                        }
                        // Stays false when no intercept is set, so navigation happens by default.
                        var flag = false
                        clickIntercept?.let { f ->
                            flag = f(messageInfo)
                        }
                        if (!flag) {
                            NavigationUtils.toPersonalChat(activity, it.diversion.recommendUid)
                        }
                    }
                }
            }
        }
        this.diversionAdapter = adapter
        recyclerView.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        recyclerView.setHasFixedSize(true)
        smartRefreshLayout.setOnRefreshListener(this)
        smartRefreshLayout.setOnLoadMoreListener(this)

        // The first load runs before the event listeners are set up, so message events that arrive
        // between the two are not applied to the list. The loading view goes up first, so the
        // offline path's error view replaces it rather than the other way round.
        showLoading()
        loadData(true)
        initRxListener()

        // Sets the starting state only; the success handler later re-enables load-more based on
        // the page size.
        smartRefreshLayout.setEnableLoadMore(false)
    }

    @SuppressLint("CheckResult")
    internal fun loadData(isRefresh: Boolean) {
        if (!checkNetToast()) {
            processNetWorkError()
            return
        }
        if (isRefresh) {
            lastRecordTime = System.currentTimeMillis()
        }
        // Holds the user list outside the chain because flatMapMaybe replaces the value with the
        // uid→message map.
        var listData: List<MobservDiversion.DiversionRecommendUser>? = null
        CoreManager.getCore(DiversionApi::class.java)
            .requestRecommendUsers(DEFAULT_SIZE, lastRecordTime)
            .compose(bindUntilEvent(FragmentEvent.DESTROY))
            .map {
                // keep the users to pair them with their messages below
                listData = it
                it
            }
            .flatMapMaybe {
                CoreManager.getCore(IImDbCore::class.java).getMyMessagesByIds(it.map { item ->
                    item.recommendUid
                })
            }
            .map {
                // A null user list gives no rows; a null map gives rows without messages.
                listData?.processList(it) ?: mutableListOf()
            }
            .compose(RxUtils.applyMaybeSchedulers())
            .subscribe({
                MLog.info(
                    TAG,
                    "getDiversionList[] success,${it.map { item -> item.diversion }}"
                )
                hideStatus()
                // A refresh replaces the data and toggles the empty view; load-more appends the
                // page and leaves the empty view unchanged.
                if (isRefresh) {
                    smartRefreshLayout.finishRefresh()
                    diversionAdapter?.setNewData(it)
                    if (it.isEmpty()) {
                        loadEmptyView(true)
                    } else {
                        loadEmptyView(false)
                    }
                } else {
                    smartRefreshLayout.finishLoadMore()
                    diversionAdapter?.addData(it)
                }
                // For example, a 30-row page keeps load-more on, while a 12-row page turns it off
                // because no further page is expected.
                smartRefreshLayout.setEnableLoadMore(it.size == DEFAULT_SIZE)
                if (it.isNotEmpty()) {
                    // The last row's time becomes the cursor for the next load-more request.
                    lastRecordTime = it[it.size - 1].diversion.reccommendTime
                }
            }, {
                MLog.error(
                    TAG,
                    "getDiversionList[] error," + it.message
                )
                // Request errors go through the same path as being offline.
                processNetWorkError()
            })
    }

    private var emptyView: View? = null

    // The ViewStub is inflated only while it is still attached to a parent; after that, calls only
    // toggle the visibility of the stored emptyView.
    private fun loadEmptyView(isNeed: Boolean) {
        if (isNeed) {
            val vs = view?.findViewById<ViewStub>(R.id.view_empty)
            if (emptyView == null || vs?.parent != null) {
                emptyView = vs?.inflate()
            }
            emptyView?.visibility = View.VISIBLE
        } else {
            emptyView?.visibility = View.GONE
        }
    }

    // Keeps the server order and makes one wrapper per user; the message is null when the map is
    // null or has no entry for that recommendUid.
    private fun List<MobservDiversion.DiversionRecommendUser>.processList(map: Map<Long, MyMessageInfo>?): MutableList<DiversionItemWrapper> =
        mutableListOf<DiversionItemWrapper>().apply {
            this@processList.forEach {
                add(DiversionItemWrapper(it, map?.get(it.recommendUid)))
            }
        }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        loadData(true)
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        loadData(false)
    }

    // The from value is set inside newInstance's apply, so it is already in place when this report
    // runs.
    override fun onAttach(context: Context) {
        super.onAttach(context)
        MLog.debug(TAG, "onAttach[]")
        CoreManager.getStatisticCore().reportDiversionShow(from)
    }

    // Stops both indicators. With no rows, it shows the network-error view and turns load-more
    // off; with existing rows, it keeps them and re-enables load-more so paging can be retried.
    private fun processNetWorkError() {
        smartRefreshLayout.finishLoadMore()
        smartRefreshLayout.finishRefresh()
        if (diversionAdapter?.data.isNullOrEmpty()) {
            showNetworkErr()
            smartRefreshLayout.setEnableLoadMore(false)
        } else {
            smartRefreshLayout.setEnableLoadMore(true)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = inflater.inflate(R.layout.fragment_diversion, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    // Retry from the status view shows loading first, then reloads from the newest record.
    override fun getLoadListener(): View.OnClickListener {
        return object : View.OnClickListener {
            override fun onClick(it: View?) {
                showLoading()
                loadData(true)
            }
        }
    }

    // Checked before opening a user profile from the avatar; a true result cancels the navigation.
    private var clickAvatarIntercept: (() -> Boolean)? = null

    fun setClickAvatarIntercept(clickAvatarIntercept: () -> Boolean) {
        this.clickAvatarIntercept = clickAvatarIntercept
    }

}
