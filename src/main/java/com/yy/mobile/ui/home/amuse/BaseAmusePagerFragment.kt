/*
 * Base for pager fragments that show a SmartRefreshLayout list with pull-to-refresh and load-more.
 * Subclasses supply the layout and refresh view ids, plus the refresh, load-more and view setup.
 * onCreateView inflates the layout, wires the refresh view, calls initView, then starts listening
 * for rank updates. Subclasses call refreshCompliete when data arrives to close the running
 * animation, and they place rankList using getRankDataInsertIndex.
 */
package com.yy.mobile.ui.home.amuse

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener
import com.scwang.smartrefresh.layout.listener.OnRefreshListener
import com.scwang.smartrefresh.layout.constant.RefreshState
import com.trello.rxlifecycle2.android.FragmentEvent
import com.yy.mobile.RxBus
import com.yy.mobile.ui.home.event.AmuseFragmentRefreshEndEvent
import com.yy.mobile.ui.widget.pager.PagerFragment
import com.yy.mobile.util.RxUtils
import com.yy.mobile.util.log.MLog
import com.yy.mobilevoice.common.proto.rank.YypRank
import com.garvato.business.action.HotRankAction
import com.garvato.business.amuse.AmuseCore
import com.garvato.common.core.CoreManager
import io.reactivex.functions.Consumer

abstract class BaseAmusePagerFragment : PagerFragment() {
    companion object {
        const val TAG = "BaseAmusePagerFragment"
    }

    protected var mRefreshView: SmartRefreshLayout? = null
    /**
     * Hot rank items for the banner. It is seeded from AmuseCore and replaced on each
     * HotRankAction, after which onUpdateBannerInfo runs.
     */
    protected var rankList: List<YypRank.PbHotRankItem>? = null
    abstract fun getLayoutId(): Int
    abstract fun getRefreshViewId(): Int
    /**
     * No-op by default; override to redraw the banner from rankList.
     */
    open fun onUpdateBannerInfo() {}
    abstract fun onRefresh()
    abstract fun onLoadMore()
    abstract fun initView(view: View)

    /**
     * Auto load-more is off, so onLoadMore fires only from an explicit pull. Both listeners
     * forward to the abstract methods. If the refresh view id isn't found, the ?. calls do
     * nothing.
     */
    private fun initRefreshView() {
        mRefreshView?.setEnableAutoLoadMore(false)
        mRefreshView?.setEnableOverScrollBounce(false)
        mRefreshView?.setOnRefreshListener(object : OnRefreshListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                this@BaseAmusePagerFragment.onRefresh()
            }
        })
        mRefreshView?.setOnLoadMoreListener(object : OnLoadMoreListener {
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                this@BaseAmusePagerFragment.onLoadMore()

            }
        })
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        var view = inflater.inflate(getLayoutId(), container, false)
        // Must be assigned before initRefreshView, which reads it.
        mRefreshView = view.findViewById(getRefreshViewId())
        initRefreshView()
        initView(view)
        loadRankList()
        return view
    }


    /**
     * Ends only the animation that is running, after 500 ms, and applies the no-more-data flag
     * only when loading more. AmuseFragmentRefreshEndEvent is posted in every case, even if
     * nothing was running.
     */
    protected fun refreshCompliete(noMoreData: Boolean) {
        if (mRefreshView?.state == RefreshState.Refreshing)
            mRefreshView?.finishRefresh(500)
        if (mRefreshView?.state == RefreshState.Loading) {
            mRefreshView?.finishLoadMore(500)
            mRefreshView?.setNoMoreData(noMoreData)
        }
        RxBus.getDefault().post(AmuseFragmentRefreshEndEvent())
    }


    @SuppressLint("CheckResult")
    private fun loadRankList() {
        // Seeds from the core's cached list, then each HotRankAction replaces it and asks the
        // subclass to redraw the banner, until the fragment is destroyed.
        rankList = CoreManager.getCore(AmuseCore::class.java).rankItems
        RxBus.getDefault().register(HotRankAction::class.java)
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(Consumer<HotRankAction> {
                    if (it is HotRankAction) {
                        MLog.info(TAG, "receive rank info :%s", it.rankList)
                        rankList = it.rankList
                        onUpdateBannerInfo()
                    }
                }, Consumer<Throwable> {
                    RxUtils.errorConsumer("observe rank banner event error!!!")
                })
    }


    /**
     * Maps the rank count to an index: 0 to 2 items give 0, 3 or 4 give 2, and 5 or more give 4.
     * For example, 3 gives 2, and zero or a negative count gives 0.
     */
    protected fun getRankDataInsertIndex(rankSize: Int): Int {
        return when {
            rankSize <= 2 -> 0
            rankSize<=4 -> 2
            else -> 4
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
