/*
 * Builds a tab screen with a collapsing header of banners, a tab indicator bound to a ViewPager of
 * channel and follow pages, and pull-to-refresh. onCreateView finds the views, sets up the pager
 * with an empty adapter, requests the top banner and rank config, wires refresh through RxBus,
 * then shows two built-in tabs before replacing them with the server's tab list. Tab lists reach
 * the adapter, indicator and pager selection through refreshType, which needs mAdapter, mIndicator
 * and mCollapsingToolbarLayout set first. A refresh starts by posting the current page index and
 * stops when any AmuseFragmentRefreshEndEvent arrives; network subscriptions end on fragment
 * DESTROY.
 */
package com.yy.mobile.ui.home.amuse

import android.annotation.SuppressLint
import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FixedPageFragmentAdapter
import android.widget.LinearLayout

import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentManager
import androidx.viewpager.widget.ViewPager

import com.google.android.material.appbar.CollapsingToolbarLayout
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshListener
import com.to.aboomy.banner.Banner
import com.to.aboomy.banner.IndicatorView
import com.trello.rxlifecycle2.android.FragmentEvent
import com.almefen.zhuiyin.R
import com.yy.mobile.RxBus
import com.yy.mobile.ui.home.MainTabFragment
import com.yy.mobile.ui.home.NavToManager
import com.yy.mobile.ui.home.event.AmuseFragmentRefreshEndEvent
import com.yy.mobile.ui.home.event.AmuseFragmentRefreshEvent
import com.yy.mobile.ui.utils.ext.setBottomMargin
import com.yy.mobile.ui.utils.ext.setTopMargin
import com.yy.mobile.ui.utils.ext.toPx
import com.yy.mobile.ui.widget.indicator.navigator.BasicNavigator
import com.yy.mobile.ui.widget.indicator.navigator.badgeindicator.LineIndicatorAdapter
import com.yy.mobile.ui.widget.pager.PagerFragment
import com.yy.mobile.util.log.MLog
import com.yy.mobile.util.retry.RetryHandler
import com.yy.mobilevoice.common.proto.rank.YypRank
import com.garvato.business.action.HotRankAction
import com.garvato.business.amuse.AmuseCore
import com.garvato.business.amuse.bean.TopTagInfo
import com.garvato.business.ent.pb.PbService
import com.garvato.business.ent.pb.codec.PbRequest
import com.garvato.business.gamevoice.model.HotChannelModel
import com.garvato.business.statistic.StatisticReport
import com.garvato.business.strategy.YypRequestCenter
import com.garvato.business.strategy.service.req.channel.QueryFunnyTypeReq
import com.garvato.business.strategy.service.resp.QueryFunnyTypeResp
import com.garvato.common.core.CoreManager

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer

import net.lucode.hackware.magicindicator.MagicIndicator

import java.util.concurrent.TimeUnit

/**
 * Each network subscription here is tied to the fragment lifecycle with bindUntilEvent, so results
 * after DESTROY are dropped.
 */
class NewAmuseTabFragment : MainTabFragment() {

    /**
     * 刷新control
     */
    private var mRefreshView: SmartRefreshLayout? = null

    /**
     * Holds the generated banners; it is lateinit, so addBanner checks isInitialized before
     * touching it.
     */
    private lateinit var mMagicViewContainer: LinearLayout

    private lateinit var mAdapter: ChatPagerAdapter

    private lateinit var mNavigator: BasicNavigator
    private lateinit var mIndicator: MagicIndicator
    private lateinit var mViewPager: ViewPager
    private lateinit var mCollapsingToolbarLayout: CollapsingToolbarLayout
    private var mIndicatorAdapter: LineIndicatorAdapter? = null
    /**
     * Starts at -1 so the first onPageSelected always differs and gets reported.
     */
    private var mCurrentPosition = -1 //当前页面


    companion object {
        const val TAG = "NewAmuseTabFragment"
        const val RECOMMEND_TYPE_ID = 0
        /**
         * Number of pages kept alive on each side of the current page.
         */
        const val OFFSCREEN_LIMIT = 3

        const val typeDefault =
            "{\"rescode\":\"0\",\"msg\":\"默认\",\"data\":[{\"type\":\"follow\",\"name\":\"关注\",\"items\":[\"friend\",\"follow\",\"recommend\"]},{\"type\":\"channel\",\"name\":\"推荐2\",\"id\":0, \"isFocus\":1}]}"
    }

    /**
     * 添加新的 Banner
     */
    private fun addBanner(banner: Banner, index: Int = -1) {
        // The post defers the insertion to the container's message queue on the UI thread; index 0
        // places the top banner above any child already present, a negative index appends.
        if (this::mMagicViewContainer.isInitialized) {
            mMagicViewContainer.post {
                if (index < 0) {
                    mMagicViewContainer.addView(banner)
                } else {
                    mMagicViewContainer.addView(banner, index)
                }
            }
        }
    }

    // 顶部横幅
    private fun generateTopBanner(items: List<TopTagInfo>): Banner {
        // Urls are mapped in the same order as items, so the page index passed to the click
        // listener maps straight back to items[it].
        val imgUrls = items.map { it.tagUrl }
        return generateBanner(false, imgUrls) {
            val currentItem = items[it]
            // Null fields become empty strings before being reported.
            val tagName: String = currentItem.tagName ?: ""
            val subName: String = currentItem.subName ?: ""
            val link: String = currentItem.url ?: ""

            CoreManager.getCore(StatisticReport::class.java).onTopBannerClick()
            CoreManager.getStatisticCore().reportBannerClick(tagName, subName, link)
            // If the fragment is detached, activity is null and navigation is skipped while the
            // click is still reported.
            activity?.also { activity ->
                NavToManager(activity).navTo(currentItem)
            }
        }
    }

    /**
     * isRank picks both the height (dp_58 vs dp_70, converted with toPx) and the holder creator
     * (RankHolderCreator vs ImageHolderCreator); listener receives the clicked page index.
     */
    private fun generateBanner(isRank: Boolean, imgUrls: List<Any>, listener: (Int) -> Unit): Banner {
        val banner = Banner(context)
        // context!! throws if the fragment is not attached when a banner is built.
        @SuppressLint("ResourceAsColor") val indicatorView = IndicatorView(context)
                .setIndicatorColor(ContextCompat.getColor(context!!, R.color.black_transparent_30))
                .setIndicatorRadius(3f).setIndicatorSelectorColor(Color.WHITE)
        val height = (if (isRank) com.ixnofen.R.dimen.dp_58 else com.ixnofen.R.dimen.dp_70).toPx()
        banner.setLayoutParams(LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height))
        banner.setAutoPlay(true)
        // Auto-play turns the page every 5000 ms.
        banner.setAutoTurningTime(5000L)
        banner.setRoundCorners(com.ixnofen.R.dimen.dp_8.toPx().toFloat())
        banner.setBottomMargin(com.ixnofen.R.dimen.dp_6.toPx())
        banner.setTopMargin(com.ixnofen.R.dimen.dp_6.toPx())
        banner.gravity = Gravity.CENTER_HORIZONTAL
        val creator = if (isRank)
            RankHolderCreator(listener)
        else
            ImageHolderCreator(listener)
        banner.setHolderCreator(creator)
        banner.setIndicator(indicatorView)
        banner.setPages(imgUrls)

        return banner
    }

    @SuppressLint("CheckResult")
    private fun initRefreshView() {
        // Only pull-down refresh is enabled; load-more is switched off.
        mRefreshView?.setEnableRefresh(true)
        mRefreshView?.setEnableLoadMore(false)
        // 更新频道和关注列表
        mRefreshView?.setOnRefreshListener(OnRefreshListener {
            // The event carries the index of the page currently shown in the pager.
            RxBus.getDefault().post(AmuseFragmentRefreshEvent(mViewPager.currentItem))
        })
        // 后退child fragment的刷新
        RxBus.getDefault().register(AmuseFragmentRefreshEndEvent::class.java, this).subscribe(object : Consumer<AmuseFragmentRefreshEndEvent> {
            override fun accept(item: AmuseFragmentRefreshEndEvent) {
                mRefreshView?.finishRefresh()
            }
        }, object : Consumer<Throwable?> {
            override fun accept(t: Throwable?) {
                // Errors on the event stream are only logged.
                MLog.info(TAG, t?.message ?: "")
            }
        })
    }

    @SuppressLint("CheckResult")
    private fun initTabType() {
        // Built-in fallback tabs: a focused recommend channel with id 0 and a channel with id 102,
        // shown at once so the pager is not empty while the request is in flight.
        val response = QueryFunnyTypeResp()
        response.data = arrayOf(
                QueryFunnyTypeResp.QueryFunnyTypeItem().also {
                    it.id = 0
                    it.isFocus = 1
                    it.name = "推荐"
                    it.type = "channel"
                },
                QueryFunnyTypeResp.QueryFunnyTypeItem().also {
                    it.id = 102
                    it.isFocus = 0
                    it.name = "男女友"
                    it.type = "channel"
                }
        ).asList()
        MLog.debug(TAG, "start initTabType[]")
        refreshType(response)
        // Request with a 5 s timeout and up to 3 retries through RetryHandler, ending on DESTROY;
        // success replaces the fallback tabs.
        YypRequestCenter.getInstance()
                .sendPbRequest<QueryFunnyTypeReq, QueryFunnyTypeResp>(QueryFunnyTypeReq())
                .observeOn(AndroidSchedulers.mainThread())
                .timeout(5, TimeUnit.SECONDS)
                .retryWhen(RetryHandler(3, "$TAG.initTabType"))
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Consumer<QueryFunnyTypeResp?> {
                    override fun accept(queryFunnyTypeItems: QueryFunnyTypeResp?) {
                        // The !! throws if a null response is delivered.
                        refreshType(queryFunnyTypeItems!!)
                        MLog.info(TAG, "QueryFunnyTypeReq success[]")
                    }
                }, object : Consumer<Throwable> {
                    override fun accept(throwable: Throwable) {
                        // On final failure the fallback tabs stay in place.
                        MLog.error(TAG, "initTabType error[]", throwable)
                    }
                })
    }

    private fun initTopBannerAndAdData() {
        queryTopAd()
        queryBannerList()
    }

    @SuppressLint("CheckResult")
    private fun initViewPager() {
        //Adapter
        val impl = ArrayList<QueryFunnyTypeResp.QueryFunnyTypeItem>()

        mAdapter = ChatPagerAdapter(childFragmentManager, impl)
        mViewPager.adapter = mAdapter

        mNavigator = BasicNavigator(context)
        // The indicator adapter gets the adapter's own indicatorData list, the same ArrayList that
        // setData clears and refills.
        mIndicatorAdapter = LineIndicatorAdapter(mAdapter.indicatorData, mViewPager)
        mNavigator.adapter = mIndicatorAdapter
        mIndicator.setNavigator(mNavigator)
        // Binds the indicator so it follows pager scrolling and selection.
        net.lucode.hackware.magicindicator.ViewPagerHelper.bind(mIndicator, mViewPager)
        mViewPager.offscreenPageLimit = OFFSCREEN_LIMIT
        mViewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

            }

            // funnyType is "1" for a follow tab, "2" for the tab whose id equals
            // RECOMMEND_TYPE_ID, else "3"; the fallback channel with id 102 reports "3".
            override fun onPageSelected(position: Int) {
                val item = mAdapter.data[position]
                // Selecting the same position again is not reported twice.
                if (position != mCurrentPosition) {
                    mCurrentPosition = position
                    val funnyType = when {
                        "follow" == item.type -> "1"
                        NewAmuseTabFragment.RECOMMEND_TYPE_ID == item.id -> "2"
                        else -> "3"
                    }

                    CoreManager.getStatisticCore().reportFunnyPage(funnyType, item.name)
                }
            }

            override fun onPageScrollStateChanged(state: Int) {

            }
        })

    }

    @SuppressLint("checkResult")
    private fun queryBannerList() {
        // An empty request for the hot-rank config.
        val req = YypRank.PbHotRankConfReq.newBuilder().build()
        CoreManager.getCore(PbService::class.java)
                .requestWithDefaultTimeout(PbRequest(req))
                .timeout(3, TimeUnit.SECONDS)
                .retryWhen(RetryHandler(3, TAG + ".queryBannerList"))
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .observeOn(AndroidSchedulers.mainThread())
                .map { pbResponse ->
                    val resp = pbResponse.getData() as YypRank.PbHotRankConfResp
                    resp.ranksList
                }.retryWhen(RetryHandler(3, "QueryBanner"))
                .subscribe(Consumer<List<YypRank.PbHotRankItem>> {
                    // The list is broadcast as HotRankAction for other listeners, then cached in
                    // AmuseCore.
                    RxBus.getDefault().post(HotRankAction(it))
                    CoreManager.getCore(AmuseCore::class.java).setRankItems(it)  // 缓存榜单
                }, {
                    MLog.info(TAG, "queryBannerList failed: %s", it)
                })
    }

    @SuppressLint("CheckResult")
    private fun queryTopAd() {
        HotChannelModel().bannerList
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(Consumer<List<TopTagInfo>> {
                    // An empty list adds nothing; otherwise the top banner is inserted at index 0.
                    if (it.isNotEmpty()) {
                        addBanner(generateTopBanner(it), 0)
                    }
                }, Consumer<Throwable> {
                    MLog.error(TAG, "queryTopAd", it)
                })
    }

    private fun refreshType(funnyListBean: QueryFunnyTypeResp) {
        MLog.info(TAG, "refreshType:" + funnyListBean)
        // remove the follow
        run {
            // Removes every "follow" entry in place, so funnyListBean.data itself is changed
            // before it is handed to the adapter.
            val iter = funnyListBean.data?.iterator()
            while (iter?.hasNext() == true) {
                val type = iter.next()
                if (type != null && "follow" == type.type) {
                    iter.remove()
                }
            }
        }

        // True only when exactly one tab is left and its id is 0; a response of [follow, channel
        // id 0] ends here with the indicator hidden and toolbar minimum height 0.
        val isSingleDefaultChannel: Boolean = funnyListBean.data?.let {
            it.size == 1 && it[0]?.id == RECOMMEND_TYPE_ID
        } ?: false

        if (isSingleDefaultChannel) {
            mIndicator.visibility = View.GONE
            mCollapsingToolbarLayout.minimumHeight = 0
        } else {
            // With several tabs the collapsing toolbar keeps at least dp_37 of height so the
            // indicator stays visible when collapsed.
            mCollapsingToolbarLayout.minimumHeight = com.ixnofen.R.dimen.dp_37.toPx()
            mIndicator.visibility = View.VISIBLE
        }

        // setData ignores a null or empty list and keeps the previous tabs.
        mAdapter.setData(funnyListBean.data)
        // 选中默认的那个位置
        for (item in funnyListBean.data) {
            if (item.isFocus == 1) {
                val index = funnyListBean.data.indexOf(item)
                // The indicator is updated directly as well as through the pager selection.
                mIndicator.onPageSelected(index)
                mViewPager.currentItem = index
            }
        }
    }

    /**
     * Only delegates to the superclass.
     */
    override fun lazyLoadData() {
        super.lazyLoadData()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        // Inflate the layout for this fragment
        val view = inflater.inflate(R.layout.fragment_new_amuse_tab, container, false)
        // Each lookup with !! throws if the layout lacks the id.
        mIndicator = view.findViewById(R.id.amuse_tabs)!!
        mCollapsingToolbarLayout = view.findViewById(R.id.toolbarLayout)!!
        mMagicViewContainer = view.findViewById(R.id.magic_banner_container)!!
        mViewPager = view.findViewById(R.id.view_pager)!!
        mRefreshView = view.findViewById(com.ixnofen.R.id.refreshView)
        // initViewPager must run before initTabType, because refreshType uses mAdapter, mIndicator
        // and mCollapsingToolbarLayout immediately.
        initViewPager()
        initTopBannerAndAdData()
        initRefreshView()
        initTabType()
        return view
    }

    override fun onDoubleSelected() {
        // 不需要
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        MLog.debug(TAG, "onHiddenChanged hidden = " + hidden)
        // Data is reloaded each time the tab becomes shown again.
        if (!hidden) {
            lazyLoadData()
        }
    }

    override fun onPause() {
        super.onPause()
        MLog.debug(TAG, "onPause[]")
    }

    override fun onResume() {
        super.onResume()
        MLog.debug(TAG, "onResume[]")
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        MLog.debug(TAG, "setUserVisibleHint[]," + isVisibleToUser)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Inner class so setData can reach the fragment's mIndicatorAdapter.
     */
    inner class ChatPagerAdapter(fm: FragmentManager, menuInfoList: List<QueryFunnyTypeResp.QueryFunnyTypeItem>) :
            FixedPageFragmentAdapter(fm) {

        fun setData(menuInfoList: List<QueryFunnyTypeResp.QueryFunnyTypeItem>?) {
            // Data is replaced only for a non-empty list, but the pager is notified and indicator
            // titles rebuilt from mData in every case.
            if (menuInfoList?.isNotEmpty() == true) {
                this.mData.clear()
                this.mData.addAll(menuInfoList)
            }
            notifyDataSetChanged()

            mBadgeIndicatorData.clear()
            mData.forEach { mBadgeIndicatorData.add(it.name) }
            // During construction mIndicatorAdapter is still null, since initViewPager creates it
            // after the adapter, so this first update is skipped.
            mIndicatorAdapter?.setDataList(mBadgeIndicatorData)
            mIndicatorAdapter?.notifyDataSetChanged()
        }

        val data: List<QueryFunnyTypeResp.QueryFunnyTypeItem>
            get() = mData
        /**
         * These lists are declared above the init block, so they are already created when init
         * calls setData.
         */
        private val mData = ArrayList<QueryFunnyTypeResp.QueryFunnyTypeItem>()
        private val mBadgeIndicatorData = ArrayList<String>()
        val indicatorData: ArrayList<String>
            get() = mBadgeIndicatorData

        init {
            setData(menuInfoList)
        }

        /**
         * A "channel" tab gets an AmuseChannelFragment with its type id, position and name as
         * arguments; a "follow" tab gets an AmuseFollowFragment fed with its items; any other type
         * gets an AmuseFollowFragment without items.
         */
        override fun getItem(position: Int): PagerFragment {
            val funnyListBean = mData[position]
            val fragment: BaseAmusePagerFragment

            if ("channel" == funnyListBean.type) {
                fragment = AmuseChannelFragment()
                val bundle = Bundle()
                bundle.putInt(AmuseChannelFragment.BUNDLE_TYPE_ID, funnyListBean.id)
                bundle.putInt(AmuseChannelFragment.BUNDLE_TAB_INDEX, position)
                bundle.putString(AmuseChannelFragment.BUNDLE_TYPE_NAME, funnyListBean.name)
                fragment.arguments = bundle
            } else if ("follow" == funnyListBean.type) {
                fragment = AmuseFollowFragment()
                fragment.updateData(funnyListBean.items)
            } else {
                fragment = AmuseFollowFragment()
            }
            return fragment
        }

        override fun getCount(): Int {
            // The page count follows mData, which only changes through setData.
            return mData.size
        }

        override fun getPageTitle(position: Int): CharSequence {
            // A position past the end yields an empty title instead of throwing.
            return if (mData.size > position) mData[position].name else ""
        }

    }
}
