/*
 * Shows a paged, vertically scrolling list of online users filtered by a sex value. It requests
 * pages through OnlinePlayDataPresenter and gets the results back through getOnlinePlayDataSuc and
 * getOnlinePlayDataFailed. Lazy load, refresh, login and bus events all request page 1, which
 * replaces the adapter contents. A load-more asks for the page after mCurrentPage and appends it.
 * The current page and sex live in the companion object, so every instance of this fragment shares
 * them. The presenter is created in onCreateView and every call to it is null-safe, so requests
 * made before that are dropped.
 */
package com.yy.mobile.ui.home.square.onlineplay

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FixLinearLayoutManager

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.animation.AlphaInAnimation
import com.almefen.zhuiyin.R
import com.yy.mobile.RxBus
import com.yy.mobile.ui.home.event.IndexFragmentRefreshEvent
import com.yy.mobile.ui.home.event.OnlineUserUpdateListEvent
import com.yy.mobile.ui.home.square.item.OnlineNoDataItem
import com.yy.mobile.ui.home.square.item.OnlineUserItem
import com.yy.mobile.ui.widget.pager.PagerFragment
import com.yy.mobile.util.log.MLog
import com.garvato.business.onlineuser.bean.OnlineUserApiResult
import com.garvato.business.onlineuser.bean.OnlineUserInfo

import io.reactivex.functions.Consumer

class OnlineUserListFragment : PagerFragment(), OnlinePlayDataContract.IView, BaseQuickAdapter.RequestLoadMoreListener {

    companion object {
        fun newInstance(): OnlineUserListFragment = OnlineUserListFragment()

        const val TAG = "OnlineUserListFragment"

        private const val DEFAULT_PAGE_NUMBER = 1
        const val DEFAULT_PAGE_SIZE = 8
        const val DEFAULT_SEX = 0

        /**
         * Holds the page of the last full result, and a load-more asks for mCurrentPage + 1.
         * Because it sits in the companion object, it outlives any single fragment instance.
         */
        var mCurrentPage = DEFAULT_PAGE_NUMBER
        /**
         * Sex filter sent with every request. OnlineUserUpdateListEvent changes it, and login
         * resets it to DEFAULT_SEX.
         */
        var mCurrentSex = 0
    }

    var recyclerView: RecyclerView? = null
    /**
     * Created with the fragment rather than with its view, so the same adapter and its data are
     * attached again each time initViews runs.
     */
    var mAdapter = OnlineUserListAdapter(ArrayList())
    var mOnlinePlayDataPresenter: OnlinePlayDataPresenter? = null

    @SuppressLint("CheckResult")
    private fun initObserver() {
        // A sex-change event reloads from page 1 with the new value, and an event carrying the
        // current value is ignored. Example: the current value is 0 and the event has sex 2, so 2
        // is stored and page 1 is requested with size 8 and sex 2.
        RxBus.getDefault().register(OnlineUserUpdateListEvent::class.java, this)
                .subscribe(Consumer {
                    if (mCurrentSex == it.sex.toInt()) return@Consumer
                    mCurrentSex = it.sex.toInt()
                    mOnlinePlayDataPresenter?.getOnlinePlayData(DEFAULT_PAGE_NUMBER, DEFAULT_PAGE_SIZE, mCurrentSex)
                }, Consumer {
                    MLog.info(TAG, "unknown error !!!")
                })
        // Any index refresh event triggers the same page-1 reload as refresh(), keeping the
        // current sex.
        RxBus.getDefault().register(IndexFragmentRefreshEvent::class.java, this)
                .subscribe(Consumer {
                    refresh()
                }, Consumer {
                    MLog.info(TAG, it?.message ?: "")
                })
    }

    /**
     * Builds eight local entries, matching DEFAULT_PAGE_SIZE, and passes them through
     * getOnlinePlayDataSuc as page 1. They replace the list and mCurrentPage becomes 1, just as a
     * full first page from the presenter would.
     */
    private fun initTestDemoData() {
        val result = OnlineUserApiResult()
        result.code = 0
        result.data = ArrayList<OnlineUserInfo>().apply {
            add(
                    OnlineUserInfo(
                            2158001197,
                            "http://avatar.example/hdlogo/144144/144/u-test.jpg",
                            1,
                            "吴彦祖",
                            "他是铂金段位",
                            true, true, true, 1422674125, 1422674125
                    )
            )
            add(
                    OnlineUserInfo(
                            2158001197,
                            "http://avatar.example/hdlogo/144144/144/u-test.jpg",
                            2,
                            "林志玲",
                            "膝盖划重点",
                            false, true, true, 1422674125, 1422674125
                    )
            )
            add(
                    OnlineUserInfo(
                            2158001197,
                            "http://avatar.example/hdlogo/144144/144/u-test.jpg",
                            1,
                            "吴彦祖",
                            "他是铂金段位",
                            true, true, true, 1422674125, 1422674125
                    )
            )
            add(
                    OnlineUserInfo(
                            2158001197,
                            "http://avatar.example/hdlogo/144144/144/u-test.jpg",
                            2,
                            "林志玲",
                            "膝盖划重点",
                            false, true, true, 1422674125, 1422674125
                    )
            )
            add(
                    OnlineUserInfo(
                            2158001197,
                            "http://avatar.example/hdlogo/144144/144/u-test.jpg",
                            1,
                            "吴彦祖",
                            "他是铂金段位",
                            true, true, true, 1422674125, 1422674125
                    )
            )
            add(
                    OnlineUserInfo(
                            2158001197,
                            "http://avatar.example/hdlogo/144144/144/u-test.jpg",
                            2,
                            "林志玲",
                            "膝盖划重点",
                            false, true, true, 1422674125, 1422674125
                    )
            )
            add(
                    OnlineUserInfo(
                            2158001197,
                            "http://avatar.example/hdlogo/144144/144/u-test.jpg",
                            1,
                            "吴彦祖",
                            "他是铂金段位",
                            true, true, true, 1422674125, 1422674125
                    )
            )
            add(
                    OnlineUserInfo(
                            2158001197,
                            "http://avatar.example/hdlogo/144144/144/u-test.jpg",
                            2,
                            "林志玲",
                            "膝盖划重点",
                            false, true, true, 1422674125, 1422674125
                    )
            )
        }
        getOnlinePlayDataSuc(DEFAULT_PAGE_NUMBER, result)
    }

    private fun initViews(inflater: LayoutInflater, container: ViewGroup?): View {
        val rootView = inflater.inflate(R.layout.fragment_okami, container, false)
        recyclerView = rootView.findViewById(R.id.recycler_view)
        // Vertical list. setHasFixedSize tells RecyclerView that changes to the adapter do not
        // change the list's own size.
        val lManager = FixLinearLayoutManager(this.activity)
        lManager.orientation = LinearLayoutManager.VERTICAL
        recyclerView!!.run {
            layoutManager = lManager
            setHasFixedSize(true)
            adapter = mAdapter
        }
        // Binding comes before the load-more setup because disableLoadMoreIfNotFullPage checks the
        // bound RecyclerView to see whether the items fill it.
        mAdapter.bindToRecyclerView(recyclerView)
        mAdapter.disableLoadMoreIfNotFullPage()
        mAdapter.setOnLoadMoreListener(this, recyclerView)
        mAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN)
        // Must follow openLoadAnimation, which selects the alpha animation that the hook then
        // edits. Items then fade in from 0.4 instead of from the animation's own start value.
        hookDefaultAlphaFrom(0.4f)
        return rootView
    }

    private fun showEmptyData() {
        // Replaces all rows with a single placeholder item, which also makes itemCount non-zero.
        mAdapter.setNewData(arrayListOf(OnlineNoDataItem()))
    }

    /**
     * Wraps each non-null user in an OnlineUserItem with 0 as its first argument. Null or empty
     * data gives an empty list, never null.
     */
    private fun convertToItems(apiResult: OnlineUserApiResult): List<OnlineUserItem> {
        val items = java.util.ArrayList<OnlineUserItem>()

        if (!apiResult.data.isNullOrEmpty()) {
            items.addAll(apiResult.data.mapNotNull { data -> data?.let { OnlineUserItem(0, it) } })
        }
        return items
    }


    /**
     * 获取数据成功
     */
    override fun getOnlinePlayDataSuc(page: Int, data: OnlineUserApiResult) {
        MLog.info(TAG, "getOnlinePlayDataSuc")
        // Clears the loading state first so that a new load-more can fire after this page is
        // shown.
        mAdapter.loadMoreComplete()
        MLog.info(TAG, "onlinePlayData :%s", data.data)
        convertToItems(data)?.let {
            // Page 1 replaces the list, or shows the placeholder when it is empty. Any later page
            // appends, and an empty later page appends nothing.
            if (page == DEFAULT_PAGE_NUMBER) {
                if (it.isNullOrEmpty()) {
                    //  空数据
                    showEmptyData()
                } else {
                    mAdapter.setNewData(it.toMutableList())
                }
            } else {
                mAdapter.addData(it.toMutableList())
            }
            // The page counter advances only on a full page. Example: mCurrentPage is 1 and page 2
            // returns 8 items, so mCurrentPage becomes 2 and the next load-more asks for page 3.
            // If page 2 returned 5 items, mCurrentPage would stay 1 and the next load-more would
            // ask for page 2 again.
            if (it.size == DEFAULT_PAGE_SIZE) mCurrentPage = page
        }
    }

    /**
     * 获取数据失败
     */
    override fun getOnlinePlayDataFailed(page: Int, msg: String) {
        MLog.info(TAG, "getOnlinePlayDataFailed :%s", msg)

        // An empty message falls back to the generic network-unavailable string.
        if (msg.isEmpty()) {
            toast(com.ixnofen.R.string.network_not_available)
        } else {
            toast(msg)
        }

        // If nothing is shown, the placeholder is displayed. Otherwise the existing rows stay, and
        // load-more is ended with true, which hides the end footer.
        if (mAdapter.itemCount == 0) {
            showEmptyData()
        } else {
            mAdapter.loadMoreEnd(true)
        }
    }

    /**
     * The first time the page becomes visible, it loads page 1 with the current sex.
     */
    override fun lazyLoadData() {
        super.lazyLoadData()

        refresh()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        val v = initViews(inflater, container)

        // The presenter is created after the views and before the bus subscriptions, so any event
        // handled after this point has a presenter to call.
        mOnlinePlayDataPresenter = OnlinePlayDataPresenter(this)

        initObserver()

        return v
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    /**
     * Requests the page after the last full one, with the same size and sex as the first page.
     */
    override fun onLoadMoreRequested() {
        mOnlinePlayDataPresenter?.getOnlinePlayData(mCurrentPage + 1, DEFAULT_PAGE_SIZE, mCurrentSex)
    }

    override fun onLoginSucceed(uid: Long) {
        super.onLoginSucceed(uid)
        // Login resets both shared values before reloading, so the list starts again from page 1
        // with DEFAULT_SEX.
        mCurrentPage = DEFAULT_PAGE_NUMBER
        mCurrentSex = DEFAULT_SEX
        refresh()
    }

    override fun refresh() {
        super.refresh()
        MLog.info(TAG, "refresh")
        // Always requests page 1. getOnlinePlayDataSuc replaces the list with the result and
        // updates mCurrentPage only if that page is full.
        mOnlinePlayDataPresenter?.getOnlinePlayData(DEFAULT_PAGE_NUMBER, DEFAULT_PAGE_SIZE, mCurrentSex)
    }

    /**
     * Uses reflection to change where the adapter's private alpha-in animation starts its fade. A
     * null animation skips the change. A missing field, or an animation of another type, makes
     * reflection throw; the exception is caught and logged, and the default fade is kept.
     */
    private fun hookDefaultAlphaFrom(fromAlpha: Float) {
        try {
            val field = BaseQuickAdapter::class.java.getDeclaredField("mSelectAnimation")
            if (field != null) {
                field.isAccessible = true
                var selectAnimation = field.get(mAdapter)
                if (selectAnimation != null) {
                    val mFromField = AlphaInAnimation::class.java.getDeclaredField("mFrom")
                    if (mFromField != null) {
                        mFromField.isAccessible = true
                        mFromField.set(selectAnimation, fromAlpha)
                        MLog.info(TAG, "AlphaInAnimation hook mFrom suc")
                    }
                }
            }
        } catch (e: Exception) {
            MLog.error(TAG, "AlphaInAnimation getDeclaredField err:", e)
        }
    }
}
