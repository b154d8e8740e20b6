/*
 * Hosts a home tab made of a view pager of sub-pages, a tab indicator with badge slots, and
 * buttons for recent-channel history, team matching and starting a live broadcast. onCreateView
 * binds views, sets up the pager and then the indicator, sets button visibility, applies the
 * configured default tab and subscribes to top-broadcast pushes. Page selection drives which of
 * the team and start-live buttons is visible and reports tab clicks. hasReport limits the
 * entertainment-tab event to one report per login and is cleared by onLogout. Starting a live
 * broadcast checks permission, then either opens the start dialog, rejoins the current live
 * channel, or opens an authority web page.
 */
package com.yy.mobile.ui.home.square

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.os.Looper
import android.os.MessageQueue
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FixedPageFragmentAdapter
import android.widget.ImageView

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.viewpager.widget.ViewPager

import com.trello.rxlifecycle2.android.FragmentEvent
import com.almefen.zhuiyin.R
import com.yy.mobile.config.BasicConfig
import com.yy.mobile.ui.channel.join.JoinChannelManager
import com.yy.mobile.ui.gamevoice.channelmsg.TopSvgaAnimatorManager
import com.yy.mobile.ui.home.MainTabFragment
import com.yy.mobile.ui.home.amuse.NewAmuseTabFragment
import com.yy.mobile.ui.home.square.onlineplay.StupyGirlVoicePlayControl
import com.yy.mobile.ui.live.StartLiveDialog
import com.yy.mobile.ui.utils.NavigationUtils
import com.yy.mobile.ui.widget.indicator.navigator.BasicNavigator
import com.yy.mobile.ui.widget.indicator.navigator.badgeindicator.IndexBadgeIndicatorAdapter
import com.yy.mobile.ui.widget.pager.PagerFragment
import com.yy.mobile.util.AppMetaDataUtil
import com.yy.mobile.util.RxUtils
import com.yy.mobile.util.StringUtils
import com.yy.mobile.util.log.MLog
import com.yy.mobilevoice.common.proto.report.YypReport
import com.yy.mobilevoice.common.proto.roomplay.YypRoomPlay
import com.garvato.business.auth.IAuthClient
import com.garvato.business.channel.live.bean.IsInLivingInfo
import com.garvato.business.config.ConfigService
import com.garvato.business.ent.pb.PbService
import com.garvato.business.report.ReportCore
import com.garvato.business.channel.live.LiveCore
import com.garvato.business.statistic.StatisticReport
import com.garvato.common.core.CoreClientListener
import com.garvato.common.core.CoreManager

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer

import net.lucode.hackware.magicindicator.MagicIndicator
import net.lucode.hackware.magicindicator.ViewPagerHelper

import java.util.ArrayList

import java.net.URLDecoder

/**
 * Registered with CoreManager for its whole create-to-destroy span, so IAuthClient callbacks such
 * as onLogout reach it.
 */
class IndexFragment : MainTabFragment() {

    private lateinit var mIndicator: MagicIndicator

    private lateinit var mViewPager: ViewPager

    private lateinit var mAdapter: MainPagerAdapter

    private var mStartLiveDialog: StartLiveDialog? = null

    internal var bcManager: TopSvgaAnimatorManager? = null

    private lateinit var mStartLiveBtn : ImageView

    /**
     * Filled in initPageIndicator with one entry per title, in mTitles order and with the flag
     * false, and handed to IndexBadgeIndicatorAdapter.
     */
    private val mBadgeIndicatorData = ArrayList<IndexBadgeIndicatorAdapter.BadgeIndicatorData>(2)

    private lateinit var mNavigator: BasicNavigator

    private var mIndicatorAdapter: IndexBadgeIndicatorAdapter? = null

    /**
     * Debuggable builds whose channel ID equals "yule" get a single title; all other builds get
     * two. The size sets the page count, the offscreen limit and the indicator entries, and index
     * 0 is always the amuse page.
     */
    private val mTitles: Array<String> =
        if (BasicConfig.getInstance().isDebuggable) {
            if (TextUtils.equals("yule", AppMetaDataUtil.getChannelID((BasicConfig.getInstance().appContext)))) {
                arrayOf(
                    "娱乐"
                )
            } else {
                arrayOf(
                    "声悦",
                    "开黑"
                )

            }

        } else {
            arrayOf(
                "声悦",
                "开黑"
            )
        }

    /**
     * Becomes true once TAB_ENTERTAINMENT_CLICK is sent and is reset only in onLogout, so the
     * event goes out at most once per login while this instance lives.
     */
    private var hasReport = false

    private var ivdSearchBtn: ImageView? = null

    private var ivStartTeam: ImageView? = null

    private var ivHistoryBtn: ImageView? = null

    /**
     * Expects the inflated root. With null nothing is bound, yet the init steps that follow in
     * onCreateView read these lateinit fields.
     */
    private fun findViewByIds(view: View?) {
        view?.let { root ->
            mIndicator = root.findViewById(R.id.index_page_tabs)!!
            mViewPager = root.findViewById(R.id.stickyContentView)!!

            ivHistoryBtn = root.findViewById<ImageView>(R.id.iv_history)!!.apply {
                setOnClickListener {
                    RecentChannelDialogFragment.newInstance().run {
                        // Each click creates a new dialog and a new subscription to
                        // "K_CLOSE_DIALOG". A push on that key dismisses this dialog, but the
                        // subscription lasts until the fragment's DESTROY, not until the dialog
                        // closes.
                        RxUtils.instance().addObserver<Any>("K_CLOSE_DIALOG")
                            .observeOn(AndroidSchedulers.mainThread())
                            .compose(this@IndexFragment.bindUntilEvent(FragmentEvent.DESTROY))
                            .subscribe {
                                dismiss()
                            }
                        show(this@IndexFragment.childFragmentManager, RecentChannelDialogFragment.javaClass.simpleName)

                        CoreManager.getStatisticCore().reportHistoryClick("1")
                    }
                }
            }

            ivStartTeam = root.findViewById(R.id.start_team)
            ivStartTeam!!.setOnClickListener {
                // Only publishes "k_show_match_team_action" with value 1 on the RxUtils bus;
                // whoever observes that key does the matching.
                RxUtils.instance().push("k_show_match_team_action", 1)
            }

            mStartLiveBtn = root.findViewById(R.id.iv_start_live)!!
            mStartLiveBtn.setOnClickListener {
                onStartLive()
            }

        }
    }

    /**
     * A result of 1 selects the second page, and the page-change listener then reports the click.
     * Any other non-null value selects page 0 and reports the tab click here. A null result
     * changes nothing.
     */
    @SuppressLint("CheckResult")
    private fun initDefaultTab() {
        CoreManager.getCore(ConfigService::class.java)
            .queryDefaultSubTabIndex(AppMetaDataUtil.getChannelID(context))
            .subscribe(Consumer {
                if (it != null) {
                    if (it == 1) {
                        mViewPager.currentItem = it
                    } else {
                        mViewPager.currentItem = 0
                        reportTabClick()
                    }
                    MLog.info(TAG, "initDefaultTab $it")
                }
            }, {
                MLog.error(TAG, "initDefaultTab err:", it)
            })
    }

    /**
     * Only pushes with fireType 4 and scope 1 are handled, and only while the fragment is resumed;
     * all others are dropped. Stream errors are swallowed.
     */
    @SuppressLint("CheckResult")
    private fun initObserver() {
        CoreManager.getCore(PbService::class.java)
            .observe(YypRoomPlay.PbYypSyTopBC::class.java)
            .compose(bindUntilEvent(FragmentEvent.DESTROY))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                val topBC = it.getPushObject<YypRoomPlay.PbYypSyTopBC>()
                if (topBC?.fireType == 4 && topBC.scope == 1) {
                    if (isResumed) {
                        MLog.debug(TAG, "PbYypSyTopBC subscribe[] $topBC")
                        bcManager?.addMainBC(topBC) { url -> joinUrl(url) }
                        // Maps the broadcast source to the enter-from code: sourceType 1 gives
                        // "3", 2 gives "4" and anything else gives "0".
                        val enterFrom = when (topBC.sourceType) {
                            1 -> "3"
                            2 -> "4"
                            else -> "0"
                        }
                        CoreManager.getCore(StatisticReport::class.java)?.reportTopBroadcast(
                            enterFrom,
                            "${CoreManager.getAuthCore().userId}",
                            "${topBC.sid}",
                            "${topBC.ssid}",
                            "2",
                            "${topBC.uid}",
                            try {
                                // Decodes twice, so "a%252Fb" becomes "a%2Fb" and then "a/b". A
                                // malformed escape throws IllegalArgumentException, and the raw
                                // URL is reported instead.
                                URLDecoder.decode(
                                    URLDecoder.decode(
                                        topBC.actionUrlAndroid,
                                        "utf-8"
                                    ), "utf-8"
                                )
                            } catch (e: IllegalArgumentException) {
                                topBC.actionUrlAndroid
                            }
                        )
                    }
                }
            }, {

            })
    }

    /**
     * Runs after initViewPager, because the adapter and ViewPagerHelper both take mViewPager. Only
     * a click on title 0 triggers reportAmuse; other indices are just logged.
     */
    private fun initPageIndicator() {
        for (title in mTitles) {
            mBadgeIndicatorData.add(
                IndexBadgeIndicatorAdapter.BadgeIndicatorData(
                    title,
                    false
                )
            )
        }
        mNavigator = BasicNavigator(context)
        mIndicatorAdapter = IndexBadgeIndicatorAdapter(mBadgeIndicatorData, mViewPager)

        mNavigator.setAdapter(mIndicatorAdapter)

        mIndicator.navigator = mNavigator

        ViewPagerHelper.bind(
            mIndicator,
            mViewPager
        )
        mIndicatorAdapter?.setTitleClickedListener {
            MLog.debug(TAG, "click index $it")
            when (it) {
                0 -> {
                    reportAmuse()
                }
            }
        }

        mViewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {
            }

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            // Fires on every page change, keeping button visibility and the tab report in step
            // with the selected page.
            override fun onPageSelected(position: Int) {
                initTeamBtn()
                reportTabClick()
            }
        })
    }

    /**
     * Posted through the activity, so nothing happens while the fragment is detached. Page 0 shows
     * the start-live button and schedules reportAmuse, page 1 shows the team button, and any other
     * index hides both.
     */
    private fun initTeamBtn() {
        activity?.runOnUiThread(object : Runnable {
            override fun run() {
                when (mViewPager.currentItem) {
                    0 -> {
                        ivStartTeam?.visibility = View.GONE
                        mStartLiveBtn.visibility = View.VISIBLE
                        reportAmuse()
                    }
                    1 -> {
                        ivStartTeam?.visibility = View.VISIBLE
                        mStartLiveBtn.visibility = View.GONE
                    }
                    else -> {
                        ivStartTeam?.visibility = View.GONE
                        mStartLiveBtn.visibility = View.GONE
                    }
                }
            }
        })
    }

    private fun initViewPager() {
        // The limit equals the page count, so every sub-page stays created while it is off screen.
        mViewPager.offscreenPageLimit = mTitles.size
        mAdapter = MainPagerAdapter(childFragmentManager!!)
        mViewPager.adapter = mAdapter
    }

    /**
     * The "http" prefix also matches "https" and opens a JS-enabled web view. The "yygamevoice"
     * prefix is routed through navTo, and any other URL is ignored.
     */
    internal fun joinUrl(url: String) {
        when {
            url.startsWith("http") -> {
                NavigationUtils.toJSSupportedWebView(activity, url)
            }
            url.startsWith("yygamevoice") -> {
                NavigationUtils.navTo(activity, url)
            }
        }
    }

    @SuppressLint("checkResult")
    private fun judgeLivingInfo(info: IsInLivingInfo?) {
        // A cached info with a non-zero topSid rejoins that channel and restarts the heartbeat
        // without a network call.
        if (info != null && info.topSid != 0L) {
            JoinChannelManager.getInstance()
                .joinChannel(context!!, info.topSid, info.subSid)
            CoreManager.getCore(LiveCore::class.java).startHeartBeat(info.curDetailId)
        } else {
            // Otherwise the server is queried: the living flag and info are stored first, then the
            // channel from the response is joined and the heartbeat started. Failures are only
            // logged.
            CoreManager.getCore(LiveCore::class.java)
                .queryLivingInfoAsync()
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(
                    { info ->
                        CoreManager.getCore(LiveCore::class.java).setLivingInfo(info)
                        CoreManager.getCore(LiveCore::class.java).setLiving(info.isInLiving)
                        CoreManager.getCore(LiveCore::class.java).setLivingInfo(info)
                        JoinChannelManager.getInstance()
                            .joinChannel(context!!, info.topSid, info.subSid)
                        CoreManager.getCore(LiveCore::class.java).startHeartBeat(info.curDetailId)
                    },
                    { t ->
                        MLog.warn("NewAmuseTabFragment", "requestIsInLivingInfo", t)
                    }
                )
        }


    }

    /**
     * Without network, checkNetToast returns false and nothing is reported or shown. Otherwise a
     * loading state covers the canLive query until either callback hides it.
     */
    @SuppressLint("checkResult")
    internal fun onStartLive() {
        MLog.debug("NewAmuseTabFragment", "onAmuseStartLive...")
        if (!checkNetToast()) {
            return
        }

        CoreManager.getCore(StatisticReport::class.java).reportStartLive(0)

        showLoading()

        CoreManager.getCore(LiveCore::class.java)
            .canLive()
            .compose(bindUntilEvent(FragmentEvent.DESTROY))
            .subscribe({ result ->
                hideStatus()
                // Permission plus not living opens the start dialog; permission while already
                // living rejoins that live channel through judgeLivingInfo.
                if (result) {
                    if (CoreManager.getCore(LiveCore::class.java).isLiving().not()) {
                        showLiveDialog()
                    } else {
                        val info = CoreManager.getCore(LiveCore::class.java).getLivingInfo()
                        judgeLivingInfo(info)
                    }
                } else {
                    // Without permission, the web page from config key
                    // "check_channel_authority_url" opens, with a built-in address used when the
                    // config value is empty.
                    val url = CoreManager.getCore(ConfigService::class.java)
                        .getH5Url("check_channel_authority_url")
                    NavigationUtils.toJSSupportedWebView(
                        activity,
                        if (StringUtils.isEmpty(url)) "https://m.shengyue.example/mgvoice/zbkb/" else url
                    )
                }
            }, { error ->
                toast("开播失败，请稍后重试~")
                hideStatus()
                MLog.info("NewAmuseTabFragment", "queryLivePermission error...", error)
            })
    }

    /**
     * Runs on the current thread's next idle pass, so the checks see the state after the current
     * lifecycle call has finished. Returning false removes the handler after one run.
     */
    private fun reportAmuse() {
        Looper.myQueue().addIdleHandler(object : MessageQueue.IdleHandler {
            override fun queueIdle(): Boolean {
                if (hasReport.not()) {
                    // Several calls may queue several handlers, but hasReport allows only one
                    // report, and only while resumed, shown and on page 0.
                    if (isResumed && isHidden.not() && mViewPager.currentItem == 0) {
                        MLog.debug(TAG, "reportAmuse[]")
                        hasReport = true
                        CoreManager.getCore(ReportCore::class.java)
                            .reportEvent(YypReport.EventType.TAB_ENTERTAINMENT_CLICK)
                    }
                }
                return false
            }
        })
    }

    private fun reportTabClick(){
        // The reported tab is 1-based, so page 0 is sent as "1".
        CoreManager.getCore(StatisticReport::class.java).reportHomeTabClick("${mViewPager.currentItem+1}")
    }

    private fun showLiveDialog() {
        // One dialog instance is created lazily and reused for later starts.
        if (mStartLiveDialog == null) {
            mStartLiveDialog = StartLiveDialog.newInstance(false)
        }
        mStartLiveDialog?.show(
            activity!!.supportFragmentManager,
            "StartLiveDialog"
        )
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        MLog.info(TAG, "onAttach(context: Context?) ")
    }

    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        MLog.info(TAG, "onAttach(activity: Activit")
    }

    override fun onAttachFragment(childFragment: Fragment) {
        super.onAttachFragment(childFragment)
        MLog.info(TAG, "onAttachFragment ")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        CoreManager.registerAnnotatedClient(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Order matters: views are bound first, the pager gets its adapter before the indicator
        // binds to it, and button visibility reads the pager's current item.
        val mainView = inflater.inflate(R.layout.fragment_index, container, false)
        findViewByIds(mainView)
        initViewPager()
        initPageIndicator()

        initTeamBtn()
        initDefaultTab()
        initObserver()
        return mainView
    }

    override fun onDetach() {
        super.onDetach()
        MLog.info(TAG, "onDetach")
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clears broadcast animations held by bcManager before the fragment unregisters from
        // CoreManager.
        bcManager?.clean()
        CoreManager.unregisterClient(this)
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // Hiding stops StupyGirlVoicePlayControl playback. reportAmuse runs on both hide and show,
        // but its idle check of isHidden means only a shown fragment can report.
        if(hidden){
            StupyGirlVoicePlayControl.stopPlay()
        }
        reportAmuse()
        MLog.info(TAG, "onHiddenChanged hidden %s", hidden)
    }

    @CoreClientListener(coreClientClass = IAuthClient::class)
    override fun onLogout() {
        hasReport = false
    }

    override fun onPause() {
        super.onPause()
        MLog.info(TAG, "onPause")
    }

    override fun onResume() {
        super.onResume()
        MLog.info(TAG, "onResume")
        reportAmuse()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Created after onCreateView has already subscribed to broadcasts, so a broadcast handled
        // before this line reaches a null bcManager and is skipped by the safe call.
        bcManager =
            TopSvgaAnimatorManager(view!!.findViewById(R.id.fl_bc_container), false)
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        MLog.info(TAG, "setUserVisibleHint isVisibleToUser %s", isVisibleToUser)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onDoubleSelected() {
    }

    /**
     * getCount follows mTitles. Index 0 builds NewAmuseTabFragment and every other index builds
     * NewPartyFragment.
     */
    inner class MainPagerAdapter(fm: FragmentManager) : FixedPageFragmentAdapter(fm) {

        override fun getCount(): Int = mTitles.size

        override fun getItem(i: Int): PagerFragment {
            return when(i) {
                0 -> NewAmuseTabFragment()
                1 -> NewPartyFragment()
                else -> NewPartyFragment()
            }
        }

        override fun getPageTitle(position: Int): CharSequence? {
            return mTitles[position]
        }
    }

    companion object {

        const val TAG = "IndexFragment"

        /**
         * Takes no arguments, so the default tab and titles come only from config and build
         * settings.
         */
        fun newInstance(): IndexFragment {
            return IndexFragment()
        }
    }
}
