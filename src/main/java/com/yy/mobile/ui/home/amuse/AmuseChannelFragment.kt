/*
 * Shows one tab's channels as a two-column grid and pages through them from AmuseCore, using a
 * cursor made of lastScore and lastAreaNum. initView reads the arguments, builds the grid and
 * subscribes to refresh events. lazyLoadData, onRefresh and matching refresh events reset the
 * cursor and load the first page, while onLoadMore continues from the current cursor. Each
 * accepted response is applied to the shared mItems list on the main thread after a 20 ms timer.
 * When scrolling stops, a 500 ms timer reports the visible channels, and visibility changes start
 * or stop carousel animations.
 */
package com.yy.mobile.ui.home.amuse

import android.annotation.SuppressLint
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.trello.rxlifecycle2.android.FragmentEvent
import com.almefen.zhuiyin.R
import com.yy.magerpage.ui.widget.view.collection.MagicCarousel
import com.yy.mobile.RxBus
import com.yy.mobile.ui.home.amuse.item.AmuseChannelItem
import com.yy.mobile.ui.home.amuse.item.AmuseRankBannerItem
import com.yy.mobile.ui.home.event.AmuseFragmentRefreshEvent
import com.yy.mobile.ui.home.square.SlideItemAnimator
import com.yy.mobile.ui.utils.NavigationUtils
import com.yy.mobile.ui.widget.photopicker2.view.SpacesItemDecoration
import com.yy.mobile.ui.widget.recycler.RVBaseAdapter
import com.yy.mobile.ui.widget.recycler.RVBaseItem
import com.yy.mobile.util.FP
import com.yy.mobile.util.RxUtils
import com.yy.mobile.util.log.MLog
import com.garvato.business.amuse.AmuseCore
import com.garvato.business.amuse.bean.PiazzaFunnyChannelInfo
import com.garvato.business.amuse.bean.PiazzaMoreFunnyChannel
import com.garvato.business.lottery.ILotteryCore
import com.garvato.business.statistic.HiidoStaticEnum
import com.garvato.common.core.CoreManager
import io.reactivex.functions.Consumer
import io.reactivex.functions.Predicate
import io.reactivex.disposables.Disposable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import io.reactivex.Observable
import java.util.ArrayList
import java.util.concurrent.TimeUnit

class AmuseChannelFragment : BaseAmusePagerFragment() {


    /**
     * Keys for the arguments Bundle read in initView. A missing key leaves the ints at 0 and the
     * name empty.
     */
    companion object {

        private const val TAG = "AmuseChannelFragment"

        //Bundle TypeId
        var BUNDLE_TYPE_ID = "BUNDLE_TYPE_ID"
        //Bundle TabIndex
        var BUNDLE_TAB_INDEX = "BUNDLE_TAB_INDEX"

        //Bundle TypeName
        var BUNDLE_TYPE_NAME = "BUNDLE_TYPE_NAME"
    }

    /**
     * typeId is sent with every query. tabIndex is matched against refresh events and allows the
     * rank banner only on tab 0.
     */
    private var typeId: Int = 0
    private var tabIndex: Int = 0
    private var mRecyclerView: RecyclerView? = null

    /**
     * Paging cursor sent with each query and replaced by each accepted response. lastScore == 0
     * marks the next response as a first page.
     */
    private var lastScore = 0
    private var lastAreaNum = 0

    /**
     * Disposed before each new render is scheduled, so only the latest pending render runs.
     */
    private var mRefreshTimerDispose: Disposable? = null
    private var mReportShowTimerDisposable: Disposable? = null

    /**
     * Last accepted response; an equal response is dropped. Cleared on every first-page query so a
     * refresh is always accepted.
     */
    private var mLastResp:PiazzaMoreFunnyChannel? = null


    /**
     * The same list object is handed to the adapter in initView, and each change to it is followed
     * by an adapter notify call.
     */
    private var mItems: ArrayList<RVBaseItem<*>> = ArrayList()

    /**
     * Assigned in initView before the adapter is attached; the span lookup reads it only during
     * layout.
     */
    private lateinit var mAdapter: RVBaseAdapter

    /**
     * Tab name from BUNDLE_TYPE_NAME, used in logs and in click reporting.
     */
    private var mChannelData = ""


    override fun initView(root: View) {
        mRefreshView?.setEnableLoadMore(true)

        // With no arguments, typeId and tabIndex stay 0 and the name stays empty.
        arguments?.also {
            typeId = it.getInt(BUNDLE_TYPE_ID, 0)
            tabIndex = it.getInt(BUNDLE_TAB_INDEX, 0)
            mChannelData = it.getString(BUNDLE_TYPE_NAME,"")
        }

        // The !! throws if the layout has no recycler_view.
        mRecyclerView = root.findViewById<RecyclerView>(R.id.recycler_view)!!.apply {
            val gridLayoutManager = GridLayoutManager(this@AmuseChannelFragment.context, 2)
            gridLayoutManager.spanSizeLookup = object :GridLayoutManager.SpanSizeLookup(){
                override fun getSpanSize(position: Int): Int {
                    // Positions outside the adapter fall back to one column instead of querying
                    // the adapter.
                    if (mAdapter.itemCount <= position || position < 0) {
                        return 1
                    }
                    var viewType: Int = mAdapter.getItemViewType(position)
                    // View type 0 fills one of the two columns and type 1 spans the full row; any
                    // other type takes one column.
                    when (viewType) {
                        0 -> return 1
                        1 -> return 2
                    }
                    return 1
                }

            }
            layoutManager = gridLayoutManager
            setHasFixedSize(true)
            setItemAnimator(SlideItemAnimator())
            mAdapter = RVBaseAdapter(mItems, this@AmuseChannelFragment.context)
            addItemDecoration(SpacesItemDecoration(30, 2))
            adapter = mAdapter
            setScrollListener(this)
        }

        MLog.info(TAG, "typeId:%s,channelType:%s", typeId, mChannelData)
        observeRefresh()
    }

    @SuppressLint("CheckResult")
    private fun observeRefresh() {
        // Events flagged isFollowFragment are ignored, and other events reload only the tab whose
        // index equals tabIndex. Errors are only logged.
        RxBus.getDefault().register(AmuseFragmentRefreshEvent::class.java, this)
                .subscribe(Consumer { event: AmuseFragmentRefreshEvent ->
                    if (event.isFollowFragment) {
                        return@Consumer
                    }
                    if (event.index == tabIndex) {
                        loadData()
                    }
                }
                ) { throwable: Throwable? -> MLog.info(TAG, throwable?.message ?: "") }
    }

    override fun lazyLoadData() {
        super.lazyLoadData()
        loadData()
    }

    override fun onLoadMore() {
        // Unlike onRefresh, this does not reset the cursor, so the next page follows the last
        // response.
        queryAmuseList()
    }

    override fun onRefresh() {
        loadData()
    }

    override fun getRefreshViewId(): Int {
        return com.ixnofen.R.id.refreshView
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_amuse_channel
    }

    override fun onUpdateBannerInfo(){
        // Inserts the rank banner at the index the base class computes from the current item
        // count, but only on tab 0 with a non-empty rankList.
        if(tabIndex == 0 && !rankList.isNullOrEmpty()){
            val posForInsert = getRankDataInsertIndex(mItems.size)
            context?.let { mItems.add(posForInsert, AmuseRankBannerItem(it, rankList!!)) }
            mAdapter.notifyItemInserted(posForInsert)
        }
    }

    private fun loadData() {
        queryAmuseFirstPager()
    }
    /**
     * 频道item点击
     */
    private val itemClick by lazy {
        object : AmuseChannelItem.ItemClickListener {
            override fun onItemClick(item: PiazzaFunnyChannelInfo) {
                //Hiido统计
                CoreManager.getStatisticCore().reportJoinChannelFrom(HiidoStaticEnum.JoinChannelFromType.ENUM_12, item.topSid)
                CoreManager.getStatisticCore().reportAmuseChannelClick(mChannelData, item.topSid.toString(), item.subSid.toString())
                NavigationUtils.toGameVoiceChannel(context, item.topSid, item.subSid)
            }
        }
    }

    /**
     * 首次查询
     */
    private fun queryAmuseFirstPager() {
        //首次重置
        lastScore = 0
        // With lastScore back at 0, the next response counts as a first page and replaces the
        // whole list.
        lastAreaNum = 0
        mLastResp = null

        // Re-enables load-more after an earlier page ended the list.
        mRefreshView?.setNoMoreData(false)

        queryAmuseList()
    }

    @SuppressLint("CheckResult")
    private fun queryAmuseList() {
        MLog.debug(TAG, "queryAmuseList start")

        CoreManager.getCore(AmuseCore::class.java)
                .queryFunnyChannel(typeId, lastScore, lastAreaNum, 20)
                .filter(Predicate { t: PiazzaMoreFunnyChannel ->
                    if(mLastResp != null && mLastResp == t){
                        MLog.info(TAG, "QueryAmuseList resp is same, ignore it")
                        refreshCompliete(true)
                        return@Predicate false
                    }

                    mLastResp = t
                    return@Predicate true
                })
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(Consumer { piazzaMoreFunnyChannel ->
                    MLog.info(TAG, "lastScore: %s  lastAreaNum: %s  size: %s", piazzaMoreFunnyChannel.lastScore, piazzaMoreFunnyChannel.lastAreaNum, FP.size(piazzaMoreFunnyChannel.list))
                    // Read before the cursor is overwritten. Example: after a reset lastScore is
                    // 0, so this page is first; if the response carries lastScore 150, the next
                    // load-more is an append. A response that returns lastScore 0 makes the
                    // following page replace the list again.
                    val isFirstPage = lastScore == 0
                    lastScore = piazzaMoreFunnyChannel.lastScore
                    lastAreaNum = piazzaMoreFunnyChannel.lastAreaNum
                    val isEmpty = FP.size(piazzaMoreFunnyChannel.list) == 0
                    refreshView(isFirstPage, piazzaMoreFunnyChannel.list)
                    // Passes true when the page held no channels, the same value the duplicate and
                    // error paths pass.
                    refreshCompliete(isEmpty)

                    // Each accepted page also triggers a diamond lottery status request.
                    CoreManager.getCore(ILotteryCore::class.java).requestDiamondLotteryStatus()
                }, Consumer { throwable: Throwable ->
                    MLog.info(TAG, "queryFunnyChannel error: %s", throwable)
                    // Errors are logged and end the refresh with true, and the cursor stays
                    // unchanged.
                    refreshCompliete(true)
                })
    }

    private fun refreshView(isFirstPage: Boolean, channels: List<PiazzaFunnyChannelInfo>) {
        mRefreshTimerDispose?.dispose()
        mRefreshTimerDispose = Observable.timer(20L, TimeUnit.MILLISECONDS)
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(Consumer { context?.let {
                    // Captured before updateItems grows the list. Example: 20 items plus a page of
                    // 10 gives notifyItemRangeInserted(20, 10).
                    val pos: Int = if(isFirstPage) 0 else mItems.size

                    updateItems(isFirstPage, channels)

                    if(isFirstPage) {
                        mAdapter.notifyDataSetChanged()
                    }else{
                        mAdapter.notifyItemRangeInserted(pos, channels.size)
                    }



                } })
    }

    /**
     * Walks the visible positions and starts or stops a MagicCarousel found as the first child of
     * an item view. GridLayoutManager extends LinearLayoutManager, so the grid passes the type
     * check.
     */
    private fun setCarouseAnimation(start:Boolean){
        mRecyclerView?.also {
            it.layoutManager?.also { mg->
                if (mg is LinearLayoutManager) {
                    val end: Int = mg.findLastVisibleItemPosition()
                    val first: Int = mg.findFirstVisibleItemPosition()
                    for (i in first .. end) {
                        val itemPos = mg.findViewByPosition(i)
                        if (itemPos is ViewGroup && itemPos.childCount > 0) {
                            val child0 = itemPos.getChildAt(0)
                            if (child0 is MagicCarousel) {
                                if (start) {
                                    child0.startAnimator()
                                } else {
                                    child0.stopAnimator()
                                }
                            }
                        }
                    }

                }
            }
        }
    }

    /**
     * setup recyclerView scroll listener
     */
    private fun setScrollListener(view: RecyclerView) {
        view.isClickable = true
        view.addOnScrollListener(object : com.yy.mobile.ui.widget.RecyclerViewScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // Reporting is scheduled only when scrolling settles, and any other scroll state
                // cancels the pending report.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    //开始统计
                    startReportShowTimer()
                } else {
                    //取消统计
                    stopReportShowTimer()
                }
            }
        })
    }

    /**
     * start report show timer
     */
    private fun startReportShowTimer() {
        // Cancels any pending report first, so rapid calls leave one timer.
        stopReportShowTimer()
        mReportShowTimerDisposable = Observable.timer(500L, TimeUnit.MILLISECONDS)
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .filter(Predicate { _: Long? -> mRecyclerView != null })
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .doOnNext(Consumer {
                    val layoutManager = mRecyclerView!!.layoutManager
                    if (layoutManager is GridLayoutManager) {
                        val firstPosition = layoutManager.findFirstVisibleItemPosition()
                        val lastPosition = layoutManager.findLastVisibleItemPosition()
                        // Returns early unless at least two positions are visible and both are
                        // non-negative.
                        if (lastPosition <= firstPosition || firstPosition < 0 || lastPosition < 0 || firstPosition > lastPosition) {
                            return@Consumer
                        }
                        for (i in firstPosition..lastPosition) {
                            // Indexes mItems directly by adapter position; only channel items are
                            // reported, and banners are skipped.
                            val item = mItems[i]
                            if (item is AmuseChannelItem) {
                                val channelItem = item.item
                                CoreManager.getStatisticCore()
                                        .reportAmuseChannelShow(channelItem.topSid.toString(), channelItem.tag.toString(), channelItem.channelLogo.toString())
                            }
                        }
                    }
                })
                .subscribe(Consumer<Long> { }, Consumer<Throwable> { RxUtils.errorConsumer("startReportShowTimer") })
    }

    private fun stopReportShowTimer() {
        mReportShowTimerDisposable?.dispose()
    }

    /**
     * refresh clears the list first. A null or empty page adds nothing, and without a context no
     * items are added.
     */
    private fun updateItems(refresh: Boolean, list: List<PiazzaFunnyChannelInfo>) {
        if (refresh) {
            mItems.clear()
        }
        if (!list.isNullOrEmpty()) {
            list.forEach { item: PiazzaFunnyChannelInfo ->
                context?.let {
                    mItems.add(AmuseChannelItem(it, item, itemClick))
                }
            }
        }

        //首页插入专栏
        if(tabIndex == 0 && refresh && !rankList.isNullOrEmpty()) {
            val pos = getRankDataInsertIndex(mItems.size)
            context?.let { mItems.add(pos, AmuseRankBannerItem(it, rankList!!)) }
        }
    }

    override fun onResume() {
        super.onResume()
        // Reports the visible channels on resume without waiting for a scroll.
        startReportShowTimer()
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        // Carousels animate only while the tab is visible to the user.
        setCarouseAnimation(isVisibleToUser)
    }
}
