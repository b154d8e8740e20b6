/*
 * Hosts the party square screen: a banner, a row of function buttons, a filter label and a
 * two-page pager listing team broadcasts and online players. A refresh asks SquareListPresenter
 * for banners, buttons and filter options. updateFilterData rebuilds mFilterData, keyed by game
 * code for page 0 and by ONLINE_TYPE_CODE for page 1, and seeds mFilterSelectedData on the first
 * load only. The filter popup edits a clone of that selection through NewIndexFilterAdapter, and
 * the OK button or a gender tap writes it back and posts an RxBus event for the list pages.
 * onLogout clears this state so the next load seeds defaults again.
 */
package com.yy.mobile.ui.home.square

import android.annotation.SuppressLint
import android.graphics.drawable.BitmapDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FixedPageFragmentAdapter
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshListener
import com.almefen.zhuiyin.R
import com.yy.magerpage.ui.widget.creator.MagicViewCreator
import com.yy.magerpage.ui.widget.view.collection.MagicCarousel
import com.yy.mobile.RxBus
import com.yy.mobile.ui.home.NavToManager
import com.yy.mobile.ui.home.event.IndexFragmentRefreshEvent
import com.yy.mobile.ui.home.event.OnlineUserUpdateListEvent
import com.yy.mobile.ui.home.event.SquareUpdateListEvent
import com.yy.mobile.ui.home.square.data.FilterSelectedData
import com.yy.mobile.ui.home.square.data.HomeBannerData
import com.yy.mobile.ui.home.square.item.NewPartyFilterItem
import com.yy.mobile.ui.home.square.onlineplay.OnlineUserListFragment
import com.yy.mobile.ui.utils.NavigationUtils
import com.yy.mobile.ui.utils.ext.dp2px
import com.yy.mobile.ui.widget.PopupView
import com.yy.mobile.ui.widget.indicator.navigator.BasicNavigator
import com.yy.mobile.ui.widget.indicator.navigator.badgeindicator.BadgeIndicatorAdapter
import com.yy.mobile.ui.widget.indicator.navigator.badgeindicator.LineIndicatorAdapter
import com.yy.mobile.ui.widget.pager.PagerFragment
import com.yy.mobile.ui.widget.photopicker2.view.SpacesItemDecoration
import com.yy.mobile.util.FP
import com.yy.mobile.util.log.MLog
import com.yy.mobile.util.pref.CommonPref
import com.garvato.business.amuse.bean.TopTagInfo
import com.garvato.business.broadcast.IBroadCastClient
import com.garvato.business.gamevoice.piazza.PiazzaListPresenter
import com.garvato.business.gamevoice.piazza.PiazzaListView
import com.garvato.business.gamevoice.piazza.SquareListPresenter
import com.garvato.business.gamevoice.piazza.SquareListView
import com.garvato.business.piazza.bean.FilterInfo
import com.garvato.business.piazza.bean.FilterInfoApiResult
import com.garvato.business.piazza.bean.FilterInfoResult
import com.garvato.business.piazza.bean.FilterItem
import com.garvato.business.piazza.bean.PiazzaFilterListApiResult
import com.garvato.business.piazzacore.PiazzaService
import com.garvato.business.statistic.StatisticReport
import com.garvato.business.strategy.model.HomeTabInfo
import com.garvato.common.core.CoreClientListener
import com.garvato.common.core.CoreManager
import net.lucode.hackware.magicindicator.MagicIndicator
import net.lucode.hackware.magicindicator.ViewPagerHelper
import java.util.ArrayList

/**
 * Same key string that onCreateView and onFilterOkClick spell out literally when saving the game
 * name through CommonPref.
 */
const val KEY_SQUARE_ENTRY_TAB_NAME = "key_square_entry_tab_name"

const val V_STATUS_LOAD_FINISHED = "V_STATUS_LOAD_FINISHED"
const val V_STATUS_NETWORK_ERROR = "V_STATUS_NETWORK_ERROR"

class NewPartyFragment : PagerFragment(), SquareListView, PiazzaListView,
    NewIndexFilterAdapter.OnItemClickListener,
    OnRefreshListener {

    /**
     * Created lazily by showFilterDialog. It is set to null on every page change, so the next open
     * builds a fresh popup for the new page.
     */
    private var filterPopView: FilterPopView? = null
    /**
     * False until the first updateFilterData completes. While false, loading filter data also
     * overwrites mFilterSelectedData with the first game, region, segment and gender. onLogout
     * resets it.
     */
    private var isInited = false
    private var mAdapter: NewPartyPagerAdapter? = null

    private lateinit var mBannerContainer: ViewGroup

    private lateinit var mFilter: TextView
    private lateinit var mIndicator: MagicIndicator

    private var mMagicBannerView: MagicCarousel? = null
    private var mNavToManager: NavToManager? = null
    private var mNavigator: BasicNavigator? = null
    private var mPresenter: SquareListPresenter? = null
    private lateinit var mRoot: View
    private lateinit var mShadow: View
    private var mSquareFunButtonView: SquareFunButtonView? = null

    private var mSquarePresenter: PiazzaListPresenter? = null
    private lateinit var mViewPager: ViewPager
    var smartRefreshLayout: SmartRefreshLayout? = null

    /**
     * The applied selection that drives the filter label, the RxBus list events and the
     * statistics. The popup works on a clone of it until OK.
     */
    private var mFilterSelectedData = FilterSelectedData()
    /**
     * Popup rows per list. Each game code maps to the game-type title and chips followed by that
     * game's region and segment sections, and ONLINE_TYPE_CODE maps to the gender rows.
     */
    private val mFilterData = mutableMapOf<String, MutableList<NewPartyFilterItem>>()
    /**
     * Game entries in server order. The first entry gives the default selection, and
     * onGameFilterNameItemClick looks up a game's regions and segments here.
     */
    private val mGameNameData = mutableListOf<FilterInfo>()

    /**
     * While true, the next reportTabLoading sends refresh value 1 instead of 2. onLogout sets it
     * back to true.
     */
    private var firstLoad = true

    private fun createView(): List<OrginizeTeamListView> {
        return ArrayList()
    }

    /**
     * Page 0 uses the rows of the currently applied game and page 1 the gender rows. Returns null
     * when the map has no such entry, for example before any filter data has arrived.
     */
    private fun getCurrentFilterData(): List<NewPartyFilterItem>? {
        return if (mViewPager.currentItem == 0) {
            mFilterData[mFilterSelectedData.gameType.code]
        } else {
            mFilterData[ONLINE_TYPE_CODE]
        }
    }

    /**
     * An empty description or "不限" becomes "全部". Any other game description is returned unchanged.
     */
    private fun getGameName(): String {
        var title = mFilterSelectedData.gameType.desc
        if (title == "不限" || title.isEmpty()) {
            title = "全部"
        }
        return title
    }

    /**
     * Null or empty tabs leave the banner as it is; it is not hidden. The carousel is built once,
     * and later results only replace its model. Without a context nothing is built, and the next
     * result tries again.
     */
    private fun initBannerMultiPager(tabs: List<TopTagInfo>?) {
        if (tabs.isNullOrEmpty()) {
            return
        }

        if (mMagicBannerView != null) {
            mMagicBannerView?.updateModel(HomeBannerData.createData(tabs))
            mBannerContainer.visibility = View.VISIBLE
        } else {
            context?.let {
                mMagicBannerView =
                    MagicViewCreator.createView(HomeBannerData.createData(tabs), it) as MagicCarousel
                mMagicBannerView?.let { view ->
                    mBannerContainer.addView(view)
                    mBannerContainer.visibility = View.VISIBLE
                }
            }
        }
    }

    /**
     * Binds the tab strip to the pager using mTitles and replaces the navigator made in
     * initSquareList. Selecting a page reports a tab load and rewrites the filter label from that
     * page's part of the selection.
     */
    private fun initPageIndicator() {
        val indicatorData = ArrayList<BadgeIndicatorAdapter.BadgeIndicatorData>(2)
        for (title in mTitles) {
            indicatorData.add(BadgeIndicatorAdapter.BadgeIndicatorData(title, false))
        }
        mNavigator = BasicNavigator(context).apply {
            adapter = LineIndicatorAdapter(mTitles, mViewPager)
        }
        mIndicator.setNavigator(mNavigator)
        ViewPagerHelper.bind(mIndicator, mViewPager)
        mViewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            override fun onPageSelected(position: Int) {
                val title = mTitles[position]

                // Position 0 reports "1" and position 1 reports "2". After the first report, every
                // later one is sent as a refresh (2).
                reportTabLoading((position + 1).toString())
                setFilterText()
            }

            override fun onPageScrollStateChanged(state: Int) {
            }
        })
    }

    /**
     * mSquareFunButtonView must already be found by initView, or the !! throws. Empty URLs are
     * ignored, and one join-match URL also reports a click before navigating.
     */
    private fun initSquareFunButton() {
        mSquareFunButtonView!!.setOnSquareFunButtonClickListener(object : OnFunBtnClicked {
            override fun onClicked(url: String) {
                if (!FP.empty(url)) {
                    if ("yygamevoice://GVJump/Jump/channel/join_match" == url) {
                        CoreManager.getCore(
                            StatisticReport::class.java
                        ).reportJoinMatchClick("1")
                    }
                    NavigationUtils.navTo(activity, url)
                }
            }
        })
    }

    /**
     * Creates the piazza presenter with this fragment as its view. The navigator made here is
     * replaced later in initPageIndicator.
     */
    private fun initSquareList() {
        mSquarePresenter = PiazzaListPresenter(this)
        mNavigator = BasicNavigator(context)
    }

    @SuppressLint("CheckResult")
    private fun initView() {
        mPresenter = SquareListPresenter(this)
        mIndicator = mRoot.findViewById(R.id.top_tabs)!!
        mShadow = mRoot.findViewById(R.id.shadow)!!
        mViewPager = mRoot.findViewById(R.id.view_pager)!!
        mSquareFunButtonView = mRoot.findViewById(R.id.fun_btn)
        mBannerContainer = mRoot.findViewById(R.id.magic_banner_container)!!

        mFilter = mRoot.findViewById(R.id.tv_filter)!!
        mFilter.setOnClickListener {
            reportFilterClick()
            showFilterDialog()
        }
        smartRefreshLayout = mRoot.findViewById(R.id.smart_refresh_layout)
        smartRefreshLayout?.setOnRefreshListener(this)
        smartRefreshLayout?.setEnableLoadMore(false)
    }

    private fun initViewPager() {
        // The limit equals the page count (2), so both list fragments stay alive while switching.
        mViewPager.offscreenPageLimit = mTitles.size
        mAdapter = NewPartyPagerAdapter(childFragmentManager!!)
        mViewPager.adapter = mAdapter

        mViewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            // The popup's rows and its OK section belong to the page it was opened on. It is
            // dismissed and dropped so the next open builds one for the current page.
            override fun onPageSelected(position: Int) {
                filterPopView?.dismiss()
                filterPopView = null
            }

            override fun onPageScrollStateChanged(state: Int) {
            }
        })
    }


    /**
     * 点击筛选按钮时，上报当前标签页（组队广播|在线玩家）已选中的筛选条件
     */
    internal fun reportFilterClick() {
        val currentItem = mViewPager.currentItem
        if (currentItem == 0) {
            var selectGame = mFilterSelectedData.gameType.desc
            var selectRegion = mFilterSelectedData.region.desc
            var selectSegment = mFilterSelectedData.segment.desc

            if (selectGame == "不限") {
                selectGame = ""
            }
            if (selectRegion == "不限") {
                selectRegion = ""
            }
            if (selectSegment == "不限") {
                selectSegment = ""
            }
            // "不限" values have already been blanked. entryWay is "1" when no game is chosen and
            // "2" otherwise: game "A" with region "不限" and segment "B" sends ("2", "A", "", "B").
            val entryWay: String = if (selectGame.isEmpty()) {
                "1"
            } else {
                "2"
            }

            CoreManager.getCore(StatisticReport::class.java)
                .reportPiazzaFilterClick(entryWay, selectGame, selectRegion, selectSegment)
        } else {
            // Sex code "1" reports "2", code "2" reports "3", and any other code, including an
            // empty one, reports "1".
            CoreManager.getCore(StatisticReport::class.java).reportOnlineFilterClick(when (mFilterSelectedData.sex.code) {
                "1" -> "2"
                "2" -> "3"
                else -> "1"
            })
        }
    }

    /**
     * The tab name is the 1-based page number as a string. Only the first call after creation or
     * logout is sent as value 1.
     */
    private fun reportTabLoading(tabName: String) {
        val refresh = if (firstLoad) 1 else 2
        CoreManager.getCore(StatisticReport::class.java).reportTabLoading(tabName, refresh)
        firstLoad = false
    }

    /**
     * Joins the non-empty parts that are not "不限" with "/" and trims the final slash. Game "A",
     * region "不限" and segment "B" give "A/B". An empty result makes the overload show the default
     * label. Page 1 shows only the gender description.
     */
    private fun setFilterText() {
        var builder = StringBuilder()
        val currentItem = mViewPager.currentItem
        if (currentItem == 0) {
            val game = mFilterSelectedData.gameType.desc

            if (game.isNotEmpty() && "不限" != game) {
                builder.append(game).append("/")
            }

            val region = mFilterSelectedData.region.desc
            if (region.isNotEmpty() && "不限" != region) {
                builder.append(region).append("/")
            }

            val segment = mFilterSelectedData.segment.desc
            if (segment.isNotEmpty() && "不限" != segment) {
                builder.append(segment).append("/")
            }

            if (builder.toString().endsWith("/")) {
                builder = builder.deleteCharAt(builder.lastIndex)
            }
        } else {
            val sex = mFilterSelectedData.sex.desc
            if (sex.isNotEmpty() && "不限" != sex) {
                builder.append(sex)
            }
        }

        setFilterText(builder.toString())
    }

    /**
     * When the current page has no rows, it only logs. The popup receives a clone, so edits made
     * in it leave mFilterSelectedData alone until OK. Calling this while the popup is showing
     * closes it, so the filter label acts as a toggle.
     */
    internal fun showFilterDialog() {
        val filterData = getCurrentFilterData() ?: emptyList()
        if (filterData.isEmpty()) {
            MLog.info(TAG, "data is empty")
            return
        }

        if (filterPopView == null) {
            filterPopView = FilterPopView()
        }

        filterPopView!!.update(filterData, mFilterSelectedData.clone())

        if (filterPopView!!.isShow()) {
            filterPopView!!.dismiss()
        } else {
            filterPopView!!.show(mIndicator)
        }
    }

    /**
     * Builds a title row followed by one type-4 chip per gender option. Null or empty data leaves
     * no ONLINE_TYPE_CODE entry, so the filter on page 1 only logs. The first option becomes the
     * default only before the first load.
     */
    private fun updateOnlineUserFilterData(data: List<FilterItem>?) {
        if (data.isNullOrEmpty()) {
            return
        }
        val list = mutableListOf<NewPartyFilterItem>()
        list.add(NewPartyFilterItem(0, FilterItem("性别选择")))
        data.forEach { list.add(NewPartyFilterItem(4, it)) }
        mFilterData[ONLINE_TYPE_CODE] = list

        if (!isInited) {
            mFilterSelectedData.sex = data[0]
        }

        MLog.info(TAG, "mFiltreData is %s", mFilterData)
        MLog.info(TAG, "mFilterSelectedData is %s", mFilterSelectedData)
    }

    /**
     * Each game stores, under its own code, a region section (title plus type-2 chips) and a
     * segment section (title plus type-3 chips). A section title is added only when its list is
     * non-empty. The game picker rows are prepended to every entry afterwards.
     */
    private fun updatePiazzaFilterData(data: FilterInfoApiResult?) {
        val filterInfos = mutableListOf<NewPartyFilterItem>()

        val squaresFilterInfos = data?.data
        if (squaresFilterInfos != null) {
            for (info in squaresFilterInfos) {
                val filterItem = NewPartyFilterItem(1, FilterItem(info.desc, info.code))
                val filterData = mutableListOf<NewPartyFilterItem>()

                val partitionItems = info.gamePartitions
                if (partitionItems != null) {
                    if (partitionItems.isNotEmpty()) filterData.add(
                        NewPartyFilterItem(
                            0,
                            FilterItem("选择大区")
                        )
                    )
                    partitionItems.forEach { filterData.add(NewPartyFilterItem(2, it)) }
                }

                val segmentItems = info.segments
                if (segmentItems != null) {
                    if (segmentItems.isNotEmpty()) filterData.add(
                        NewPartyFilterItem(
                            0,
                            FilterItem("选择段位")
                        )
                    )
                    segmentItems.forEach { filterData.add(NewPartyFilterItem(3, it)) }
                }

                mFilterData[info.code] = filterData
                mGameNameData.add(info)
                filterInfos.add(filterItem)
            }
        }

        // The title goes at index 0, ahead of all game chips. It is added even when no games came
        // back.
        filterInfos.add(0, NewPartyFilterItem(0, FilterItem("房间类型")))

        // On the first load only, the first game becomes the selection together with its first
        // segment and region when they exist. Otherwise those two fields keep their previous
        // values.
        if (mGameNameData.isNotEmpty() && !isInited) {
            mFilterSelectedData.gameType = FilterItem(
                    mGameNameData[0].desc,
                    mGameNameData[0].code
                )

            val segments = mGameNameData[0].segments
            if (segments?.isNotEmpty() == true) {
                mFilterSelectedData.segment = segments[0]
            }

            val partitions = mGameNameData[0].gamePartitions
            if (partitions?.isNotEmpty() == true) {
                mFilterSelectedData.region = partitions[0]
            }
        }

        // updateFilterData calls this before updateOnlineUserFilterData, so no ONLINE_TYPE_CODE
        // entry exists yet and the gender list never receives game rows. Every game list gets the
        // same game-type rows, so each game's popup starts with the game picker.
        mFilterData.forEach {
            it.value.addAll(0, filterInfos)
        }

        MLog.info(TAG, "mFiltreData is %s", mFilterData)
    }

    /**
     * The first data load happens lazily through refresh, not in onCreateView.
     */
    override fun lazyLoadData() {
        super.lazyLoadData()
        MLog.info(TAG, "lazyLoadData")
        refresh()
    }

    /**
     * Order matters: initView binds the views the later steps use, and initViewPager sets the
     * pager adapter before initPageIndicator binds the indicator to the pager. The first tab-load
     * report is sent here, so selecting a page later counts as a refresh.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mRoot = inflater.inflate(R.layout.fragment_new_party_stick, container, false)
        initView()
        initSquareFunButton()
        mNavToManager = activity?.let { NavToManager(it) }
        initSquareList()
        initViewPager()
        initPageIndicator()
        reportTabLoading("1")

        CommonPref.instance().put("key_square_entry_tab_name", getGameName())

        return mRoot
    }

    /**
     * Dismisses the popup so it does not outlive the fragment.
     */
    override fun onDestroy() {
        filterPopView?.dismiss()
        super.onDestroy()
    }


    override fun onGameFilterItemClick(item: NewPartyFilterItem?) {
        TODO("not implemented")
    }

    /**
     * Edits the popup adapter's selection when a popup exists, otherwise a fresh clone. Switching
     * game resets segment and region to that game's first entries, or to an empty FilterItem when
     * it has none. The popup rows are then swapped for the new game's list; if that code has no
     * entry, the rows stay unchanged.
     */
    override fun onGameFilterNameItemClick(item: NewPartyFilterItem?) {
        val selected = filterPopView?.adapter?.selectedData ?: mFilterSelectedData.clone()
        item?.content?.let {
            selected.gameType = it

            for (info in mGameNameData) {
                if (info.desc == it.desc && info.code == it.code) {
                    val segments = info.segments
                    if (segments?.isNotEmpty() == true) {
                        selected.segment = segments[0] ?: FilterItem("")
                    } else {
                        selected.segment = FilterItem("")
                    }

                    val partitions = info.gamePartitions
                    if (partitions?.isNotEmpty() == true) {
                        selected.region = partitions[0] ?: FilterItem("")
                    } else {
                        selected.region = FilterItem("")
                    }
                }
            }
        }

        mFilterData[selected.gameType.code]?.let {
            // This hands over the popup's copy, not the live mFilterSelectedData, so the
            // fragment's selection changes only when OK is pressed.
            filterPopView?.update(it, selected)
        }
    }

    /**
     * Reloads so the filter options and banners match the newly signed-in user.
     */
    override fun onLoginSucceed(uid: Long) {
        super.onLoginSucceed(uid)
        refresh()
    }

    /**
     * Clears all filter state and resets isInited and firstLoad. The next updateFilterData then
     * seeds the default selection again, and the next tab report counts as a first load. The label
     * falls back to its default.
     */
    override fun onLogout() {
        super.onLogout()
        isInited = false
        firstLoad = true
        mGameNameData.clear()
        mFilterData.clear()
        mFilterSelectedData = FilterSelectedData()
        setFilterText()
    }

    /**
     * Unlike the game filters, a gender tap applies straight to mFilterSelectedData with no OK
     * step; page 1 hides the OK section. The label shows the tapped description, or the default
     * label when it is empty or "不限".
     */
    override fun onOnlineFilterItemClick(item: NewPartyFilterItem?) {
        item?.content?.let {
            mFilterSelectedData.sex = it
        }

        setFilterText(item?.content?.desc ?: "")
        filterPopView?.dismiss()

        // The online list receives only the gender code. The reported value follows the same
        // mapping as reportFilterClick.
        RxBus.getDefault().post(OnlineUserUpdateListEvent(mFilterSelectedData.sex.code))

        CoreManager.getCore(StatisticReport::class.java).reportOnlineFilterSelect(when (mFilterSelectedData.sex.code) {
            "1" -> "2"
            "2" -> "3"
            else -> "1"
        })
    }

    /**
     * Besides reloading this screen, it posts a refresh event on RxBus for other listeners. The
     * spinner is stopped by updateFilterData or showNetworkError.
     */
    override fun onRefresh(refreshLayout: RefreshLayout) {
        refresh()
        RxBus.getDefault().post(IndexFragmentRefreshEvent())
    }

    @CoreClientListener(coreClientClass = IBroadCastClient::class)
    fun onSquareListFragmentState(state: Int) {
        MLog.info(TAG, "onSquareListFragmentState state: %s", state)
        // Reloads only for state 1, and only once the piazza core has had a piazza result.
        if (state == 1) {
            val piazzaService: PiazzaService =
                CoreManager.getCore<PiazzaService>(PiazzaService::class.java)
            if (piazzaService.isPiazzaLoaded) {
                refresh()
            }
        }
    }

    /**
     * The three requests come back through updateBannerList, updateFunButton and updateFilterData.
     */
    override fun refresh() {
        super.refresh()
        mPresenter?.loadBannerList()
        mPresenter?.loadFunButton()
        mPresenter?.requestFilterData()
    }

    override fun requestPiazzaListError(errorCode: Int, message: String?) {
        hideStatus()
    }

    override fun requestPiazzaListSuccess(errorCode: Int, result: PiazzaFilterListApiResult?) {
        hideStatus()
    }

    override fun showNetworkError() {
        smartRefreshLayout?.finishRefresh()
    }

    override fun updateBannerList(result: List<TopTagInfo>?) {
        initBannerMultiPager(result)
    }

    /**
     * Both maps are cleared first so games dropped by the server disappear. isInited is set only
     * after both updates, so their default seeding applies on the first pass alone. The filter
     * label is not rewritten here.
     */
    override fun updateFilterData(result: FilterInfoResult?) {
        mFilterData.clear()
        mGameNameData.clear()
        updatePiazzaFilterData(result?.gameData)
        updateOnlineUserFilterData(result?.onlineData)
        isInited = true

        smartRefreshLayout?.finishRefresh()
    }

    override fun updateFunButton(result: List<TopTagInfo>?) {
        mSquareFunButtonView?.setTopTagInfo(result)
        MLog.info(TAG, "updateFunButton " + (result?.size ?: 0))
    }

    /**
     * Null, empty or "不限" shows "筛选" unselected. Any other text is shown and the label is marked
     * selected.
     */
    fun setFilterText(text: String?) {
        if (!FP.empty(text) && text != "不限") {
            mFilter.text = text
            mFilter.isSelected = true
        } else {
            mFilter.text = "筛选"
            mFilter.isSelected = false
        }
    }

    //隐藏banner
    override fun hideBinner() {
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    fun showLoadingView() {
    }

    companion object {
        const val TAG = "NewPartyFragment"
        const val ONLINE_TYPE_CODE = "ONLINE_TYPE_CODE"

        /**
         * Page titles. Their order must match NewPartyPagerAdapter.getItem and every check that
         * treats page 0 as the broadcast list.
         */
        private val mTitles: List<String> = arrayListOf("组队广播", "在线玩家")

        fun newInstance(): NewPartyFragment {
            return NewPartyFragment()
        }
    }

    /**
     * Pages are prebuilt views from mViews, indexed by position, while the count comes from
     * navList. mViews needs at least as many entries as navList.
     */
    class SquarePagerAdapter(
        private val navList: List<HomeTabInfo>,
        private val mViews: List<OrginizeTeamListView>
    ) : PagerAdapter() {
        private var primaryItem: OrginizeTeamListView? = null

        override fun getPageTitle(position: Int): CharSequence? {
            return navList[position].tagName
        }

        override fun getCount(): Int {
            return navList.size
        }

        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            primaryItem = mViews[position]
            container.addView(primaryItem)
            container.requestApplyInsets()
            return primaryItem!!
        }

        override fun isViewFromObject(view: View, o: Any): Boolean {
            return view === o
        }

        override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
            container.removeView(mViews[position])
        }
    }

    /**
     * An inner class so it can read and write the fragment's selection, shadow view and pager. Its
     * adapter reports game and gender clicks back to the fragment.
     */
    inner class FilterPopView : PopupView(activity) {
        val adapter: NewIndexFilterAdapter

        init {
            inflater(R.layout.dialog_new_party_filter)
            adapter = NewIndexFilterAdapter(this@NewPartyFragment)
        }

        /**
         * Copies all four fields, sex included, from the adapter's selection into
         * mFilterSelectedData. It then posts the game, region and segment codes to the list page,
         * refreshes the label and the saved game name, and reports the choice. The report blanks
         * "不限" and picks entryWay the same way as reportFilterClick.
         */
        internal fun onFilterOkClick() {
            this.dismiss()
            mFilterSelectedData.region = adapter.selectedData.region
            mFilterSelectedData.sex = adapter.selectedData.sex
            mFilterSelectedData.gameType = adapter.selectedData.gameType
            mFilterSelectedData.segment = adapter.selectedData.segment

            RxBus.getDefault().post(
                SquareUpdateListEvent(
                    mFilterSelectedData.gameType.code,
                    mFilterSelectedData.region.code,
                    mFilterSelectedData.segment.code
                )
            )
            setFilterText()

            CommonPref.instance().put("key_square_entry_tab_name", getGameName())

            var gameName = mFilterSelectedData.gameType.desc
            var region = mFilterSelectedData.region.desc
            var segment = mFilterSelectedData.segment.desc
            if (gameName == "不限") {
                gameName = ""
            }

            if (region == "不限") {
                region = ""
            }

            if (segment == "不限") {
                segment = ""
            }
            val entryWay: String = if (gameName.isEmpty()) {
                "1"
            } else {
                "2"
            }

            CoreManager.getCore(StatisticReport::class.java)
                .reportPiazzaFilterConfirm(entryWay, gameName, region, segment)
        }

        /**
         * The dismiss listener hides the shadow that show made visible, so the shadow is cleared
         * however the popup closes. The popup spans the full width.
         */
        override fun createPopup() {
            super.createPopup()
            mPopup.setWidth(ViewGroup.LayoutParams.MATCH_PARENT)
            mPopup.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT)
            setAnim(R.style.filter_popup_window)
            mPopup.setOnDismissListener {
                mShadow.visibility = View.GONE
            }
            mPopup.setBackgroundDrawable(BitmapDrawable())

            val rvFilter = findViewById(R.id.rv_filter) as RecyclerView

            findViewById(R.id.btn_ok).setOnClickListener {
                onFilterOkClick()
            }

            rvFilter.adapter = adapter
            rvFilter.addItemDecoration(SpacesItemDecoration(8f.dp2px(), 4))
            rvFilter.setHasFixedSize(true)

            val gridLayoutManager = GridLayoutManager(uiAct, 4)
            // The grid has four columns. Title rows (type 0) span the full width and chips take
            // one cell; a position outside the data also gets one cell.
            gridLayoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int {
                    return if (position in 0 until adapter.data.size
                        && adapter.data[position].type == 0
                    ) {
                        4
                    } else {
                        1
                    }
                }
            }
            rvFilter.layoutManager = gridLayoutManager
        }

        /**
         * The shadow is shown before the popup opens. The OK section appears only on page 0,
         * because gender taps on page 1 apply immediately.
         */
        override fun show(anchor: View) {
            mShadow.visibility = View.VISIBLE
            super.show(anchor)

            val actionView = findViewById(R.id.layout_action)
            actionView.visibility = if (mViewPager.currentItem == 0) View.VISIBLE else View.GONE
        }

        /**
         * selectedData must be set before setNewData, so the rebind highlights chips against the
         * new selection.
         */
        fun update(
            filterData: List<NewPartyFilterItem>,
            filterSelectedData: FilterSelectedData
        ) {
            adapter.selectedData = filterSelectedData
            adapter.setNewData(filterData)
        }
    }


    /**
     * Position 0 builds the broadcast list and position 1 the online user list. Any other position
     * falls back to the broadcast list.
     */
    inner class NewPartyPagerAdapter(fm: FragmentManager) :
        FixedPageFragmentAdapter(fm) {

        override fun getCount(): Int {
            return mTitles.size
        }

        override fun getItem(position: Int): PagerFragment {
            return when (position) {
                0 -> SquareListFragment()
                1 -> OnlineUserListFragment()
                else -> SquareListFragment()
            }
        }

        override fun getPageTitle(position: Int): CharSequence? {
            return mTitles[position]
        }
    }
}
