/*
 * Shows one user's profile page, the current user's or someone else's, either as the main tab or
 * as a standalone page. Arguments written by newInstance are read in onCreateView by initParams,
 * and then initViewPager, initPageIndicator and initTitleBar run in that order: each later step
 * reads the pager, view model, app bar and view stub that the earlier steps fill in. onViewCreated
 * then loads the header data, the bottom menu state, the tab report, the follow relation and the
 * float-screen animation. The fields mUid, mIsInMainTab and isOnResume are shared across methods
 * and decide which controls are visible and whether the animation may play. The CoreClientListener
 * methods rerun showBottomMenu whenever a follow or friend event arrives.
 */
package com.yy.mobile.ui.home.me

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import android.widget.ImageButton
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewpager.widget.ViewPager

import com.bumptech.glide.Glide
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.opensource.svgaplayer.SVGAImageView
import com.yy.mobile.ui.BaseActivity
import com.yy.mobile.ui.home.MainTabFragment
import com.yy.mobile.ui.home.me.viewmodel.MeTopHeaderViewModel
import com.yy.mobile.ui.home.me.widgets.MeTopHeaderView
import com.yy.mobile.ui.home.moment.MomentListFragment
import com.yy.mobile.ui.home.moment.widgets.MomentAudioView
import com.yy.mobile.ui.profile.user.UserInfoActivity
import com.yy.mobile.ui.utils.SingleToastUtil
import com.yy.mobile.ui.utils.ViewUtils
import com.yy.mobile.ui.utils.ext.setBottomMargin
import com.yy.mobile.ui.utils.ext.toPx
import com.yy.mobile.ui.utils.ext.value
import com.yy.mobile.ui.widget.indicator.navigator.BasicNavigator
import com.yy.mobile.ui.widget.indicator.navigator.basicindicator.BasicIndicatorAdapter
import com.yy.mobile.util.FP
import com.yy.mobile.util.ResolutionUtils
import com.yy.mobile.util.RxUtils
import com.yy.mobile.util.StringUtils
import com.yy.mobile.util.log.MLog
import com.yy.mobilevoice.common.proto.noble.YypNoble
import com.yy.mobilevoice.common.proto.relationship.SpfRelationshipchain
import com.garvato.business.auth.IAuthClient
import com.garvato.business.broadcast.IBroadCastClient
import com.garvato.business.follow.FollowCore
import com.garvato.business.follow.IAttentionService
import com.garvato.business.follow.IFansAndAttentionClient
import com.garvato.business.im.IImFriendClient
import com.garvato.business.im.IImFriendCore
import com.garvato.business.im.ImFriendInfo
import com.garvato.business.im.chat.store.ImState
import com.garvato.business.im.chat.ImStore
import com.garvato.business.user.UserInfo
import com.garvato.common.core.CoreClientListener
import com.garvato.common.core.CoreError
import com.garvato.common.core.CoreFactory
import com.garvato.common.core.CoreManager
import com.ixnofen.R

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import net.lucode.hackware.magicindicator.MagicIndicator
import net.lucode.hackware.magicindicator.ViewPagerHelper

/**
 *
 *
 * 我的页面
 */
class MeFragment : MainTabFragment() {
    /**
     * The argument keys here must match the keys read back in initParams. PAGER_CHANGE is the
     * RxUtils event name that observerPagerItemChange subscribes to.
     */
    companion object {
        const val TAG = "MeFragment"
        const val PAGER_CHANGE = "PAGER_CHANGE"

        /**
         * This overload sets no arguments, so initParams changes nothing: mUid stays 0,
         * mIsInMainTab stays false and mFrom stays "0".
         */
        fun newInstance() = MeFragment()

        /**
         * @param uid 用户id
         */
        fun newInstance(uid: Long, status: Int, from: String = "0"): MeFragment {
            // Passes isInMainTab as false, so the fragment takes the standalone layout: back
            // button, and the bottom menu for other users.
            return newInstance(uid, status, false, from)
        }

        fun newInstance(
            uid: Long,
            status: Int,
            isInMainTab: Boolean,
            from: String = "0"
        ): MeFragment {
            // If one of these keys differs from the key read in initParams, that value silently
            // falls back to its default (0, false or "0").
            val bundle = Bundle().apply {
                putLong("key_yyuid", uid)
                putInt("key_status", status)
                putBoolean("key_is_in_main_tab", isInMainTab)
                putString("key_from", from)
            }

            val meFragment = MeFragment()
            meFragment.arguments = bundle

            return meFragment
        }

        /**
         * Passes status 1 and isInMainTab true. Because of the true flag, initParams replaces the
         * uid passed here with the logged-in user id when the view is created.
         */
        fun homeInstance(): MeFragment {
            MLog.info(TAG, "homeInstance userId:" + CoreManager.getAuthCore().userId)
            return newInstance(CoreManager.getAuthCore().userId, 1, true)
        }
    }

    /**
     * Set in initViewPager during onCreateView, so reading it before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mViewPager: ViewPager

    private lateinit var mIndicator: MagicIndicator
    private lateinit var mNavigator: BasicNavigator
    private var mIndicatorAdapter: BasicIndicatorAdapter? = null
    /**
     * Found in initViewPager and bound to mMeTopHeaderViewModel there. It stays null if the layout
     * lacks the view, and every call on it is null-guarded.
     */
    var mMeTopHeaderView: MeTopHeaderView? = null
    var mTitleBarViewHolder: TitleBarViewHolder? = null
    private var mBottomMenuViewHolder: BottomMenuViewHolder? = null
    /**
     * Created in initViewPager from mUid and from whether mPassed equals 1. initTitleBar and the
     * remark and login handlers read its mYyid and userNick.
     */
    var mMeTopHeaderViewModel: MeTopHeaderViewModel? = null

    lateinit var mAdapter: MePageAdapter

    /**
     * The uid of the profile shown. It is 0 when there are no arguments, and it follows the auth
     * user id in main-tab mode and after onLoginSucceed.
     */
    var mUid = 0L

    /**
     * The "key_status" argument. The view model receives only the test mPassed == 1, so any value
     * other than 1 counts as false.
     */
    var mPassed = 0

    var mIsInMainTab = false

    /**
     * Only the value "1" lets the PAGER_CHANGE events move the pager, see observerPagerItemChange.
     */
    private var mFrom = "0"

    private var mCollapsingToolbarLayout: CollapsingToolbarLayout? = null
    private var mAppBarLayout: AppBarLayout? = null
    /**
     * Inflated lazily, and only when initTitleBar finds that another user's profile is open
     * outside the main tab.
     */
    private var mBottomMenuViewStub: ViewStub? = null

    var isAppbarExpand = true

    /**
     * True between onResume and onPause. Together with !isHidden, it gates the header refresh and
     * the float-screen animation.
     */
    private var isOnResume = false

    /**
     * The last animation URL delivered by either float-screen stream. It is kept while the page is
     * hidden so that it can replay later, and an empty value means no animation.
     */
    private var mFloatScreenSvga : String = ""

    private fun initData() {
        mMeTopHeaderView?.run {
            initData()
        }
    }

    /**
     * There are two feeds. For the own profile, observeFloatScreen pushes later changes. For every
     * uid, fetchFloatScreen loads the current value once. Both store svgaUrl and then try to play,
     * and any error stops the animation. bindToLifecycle ends both subscriptions with the
     * lifecycle, and observeOn comes before map, so the mapping also runs on the main thread.
     */
    @SuppressLint("CheckResult")
    private fun initFloatScreen() {
        if (mUid == CoreManager.getAuthCore().userId) {
            CoreManager.getUserCore().observeFloatScreen()
                .compose(bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .map(FloatScreenUcMapper)
                .subscribe({
                    MLog.info(TAG, "PbYypFloatScreenUC[] $it")
                    mFloatScreenSvga = it.svgaUrl
                    startFloatScreenSvga()
                }) {
                    MLog.error(TAG, "PbYypFloatScreenUC[] error ${it.message}")
                    stopFloatScreenSvga()
                }
        }
        // This runs for the own profile as well, so in that case both subscriptions may set
        // mFloatScreenSvga, and the value that arrives last wins.
        CoreManager.getUserCore().fetchFloatScreen(mUid)
            .compose(bindToLifecycle())
            .observeOn(AndroidSchedulers.mainThread())
            .map(FloatScreenRespMapper)
            .subscribe({
                MLog.info(TAG, "getUserFloatScreen[] $it")
                mFloatScreenSvga = it.svgaUrl
                startFloatScreenSvga()
            }) {
                MLog.error(TAG, "getUserFloatScreen[] error ${it.message}")
                stopFloatScreenSvga()
            }
    }


    /**
     * Returns when detached. It plays only when the page is resumed and not hidden. Otherwise the
     * URL stays stored, so that onResume or onHiddenChanged(false) can start it later. An empty
     * URL stops any running animation instead.
     */
    private fun startFloatScreenSvga() {
        if (context == null) return
        if (isShowAndOnresume()) {
            if (mFloatScreenSvga.isEmpty()) {
                stopFloatScreenSvga()
            } else {
                MLog.info(TAG, "startFloatScreenSvga[],url = $mFloatScreenSvga")
                context?.let {
                    // Glide loads the URL into the SVGAImageView with a GlideImageListener
                    // attached. requireView() needs the fragment's view to exist at this moment.
                    Glide.with(it).load(mFloatScreenSvga)
                        .addListener(GlideImageListener())
                        .into(requireView().findViewById<SVGAImageView>(com.almefen.zhuiyin.R.id.svga_float_screen)!!)
                }
            }
        }
    }
    /**
     * Stops the animation only when it is running. A view that is not animating is left untouched.
     */
    private fun stopFloatScreenSvga() {
        val svgaView = requireView().findViewById<SVGAImageView ?>(com.almefen.zhuiyin.R.id.svga_float_screen)

        if (svgaView != null) {
            if(svgaView.isAnimating){
                MLog.info(TAG, "stopFloatScreenSvga[]")
                val svgaView = requireView().findViewById<SVGAImageView ?>(com.almefen.zhuiyin.R.id.svga_float_screen)
                svgaView?.stopAnimation()
            }

        }
    }


    /**
     * The tab titles come from MePageAdapter.mTitles, which is the same list that sets the pager's
     * page count and offscreen limit in initViewPager. For that reason this must run after
     * initViewPager, which assigns mViewPager and mIndicator. It ends by subscribing to
     * PAGER_CHANGE.
     */
    private fun initPageIndicator() {
        mNavigator = BasicNavigator(context)
        var basicIndicatorAdapter =
            BasicIndicatorAdapter(MePageAdapter.mTitles.toList(), mViewPager)
        basicIndicatorAdapter.setTextSize(15)
        basicIndicatorAdapter.setScale(1.0f)
        basicIndicatorAdapter.setNoIndicator(false)
        // The tab width is the dimension dp_66 converted to pixels.
        basicIndicatorAdapter.setWith(R.dimen.dp_66.toPx())
        mIndicatorAdapter = basicIndicatorAdapter
        mNavigator.setAdapter(basicIndicatorAdapter)
        mIndicator.setNavigator(mNavigator)
        // Links the indicator to the pager so that page scrolling and selection are reflected in
        // the tabs.
        ViewPagerHelper.bind(mIndicator, mViewPager)
        observerPagerItemChange()
    }

    /**
     * With null arguments nothing is assigned, and the field defaults remain. In main-tab mode the
     * uid argument is discarded and replaced with the logged-in user id.
     */
    private fun initParams() {
        val args = arguments
        args?.let {
            //主页我的tab页
            mUid = args.getLong("key_yyuid", 0)
            mPassed = args.getInt("key_status", 0)
            mIsInMainTab = args.getBoolean("key_is_in_main_tab", false)
            mFrom = args.getString("key_from", "0")
            if (mIsInMainTab) {
                mUid = CoreManager.getAuthCore().userId

                MLog.info(TAG, "initParams mIsInMainTab userId:" + CoreManager.getAuthCore().userId)
            }
            MLog.info(
                this,
                "uid:%s  isPassedFriend:%s  mIsInMainTab:%s",
                mUid,
                mPassed,
                mIsInMainTab
            )
        }
    }

    /**
     * Picks one of three layouts. Main tab: settings and edit buttons shown, no back button, no
     * bottom menu. Own profile elsewhere: back and edit buttons, no bottom menu. Another user:
     * back and more buttons, plus the bottom menu, with the pager lifted above it. The holder is
     * reused if it already exists, and its listeners are attached again on each call.
     */
    private fun initTitleBar(view: View) {
        if (mTitleBarViewHolder == null) {
            mTitleBarViewHolder = TitleBarViewHolder(view)
        }
        // The label lets the nested listeners below receive this holder through this@holder.
        mTitleBarViewHolder?.run holder@{
            ivBack.setOnClickListener(TitleBarBackListener(this@MeFragment))
            ivSetting.setOnClickListener(TitleBarSettingsClickListener)
            ivEditInfo.setOnClickListener(TitleBarMyInfoListener(this@MeFragment))
            ivMore.setOnClickListener(TitleBarMoreClickListener(this@MeFragment))
            tvDiamond.setOnClickListener(TitleBarAccountClickListener)

            // The main-tab username width is capped at dp_90, while the two standalone cases use
            // dp_160.
            if (mIsInMainTab) {
                this.ivBack.visibility = View.GONE
                this.ivSetting.visibility = View.VISIBLE
                this.ivEditInfo.visibility = View.VISIBLE
                this.ivMore.visibility = View.GONE
                this.tvUsername.maxWidth = R.dimen.dp_90.toPx()
                mBottomMenuViewHolder?.llBottomContainer?.visibility = View.GONE
                mViewPager.setBottomMargin(0)
            } else {
                // Identifies the own profile by comparing the view model's mYyid with the
                // logged-in user id, not by comparing mUid.
                if (mMeTopHeaderViewModel?.mYyid?.get() == CoreManager.getAuthCore().userId) {
                    this.ivBack.visibility = View.VISIBLE
                    this.ivSetting.visibility = View.GONE
                    this.ivEditInfo.visibility = View.VISIBLE
                    this.ivMore.visibility = View.GONE
                    this.tvUsername.maxWidth = R.dimen.dp_160.toPx()
                    mBottomMenuViewHolder?.llBottomContainer?.visibility = View.GONE
                    mViewPager.setBottomMargin(0)
                } else {
                    this.tvUsername.maxWidth = R.dimen.dp_160.toPx()
                    this.ivMore.visibility = View.VISIBLE
                    this.ivSetting.visibility = View.GONE
                    this.ivEditInfo.visibility = View.GONE
                    this.ivBack.visibility = View.VISIBLE
                    // ViewStub.inflate may run only once per stub. The null check on the holder
                    // makes sure that this view's stub is inflated a single time.
                    if (mBottomMenuViewHolder == null) {
                        val viewStub = mBottomMenuViewStub?.inflate()
                        viewStub?.run {
                            mBottomMenuViewHolder = BottomMenuViewHolder(viewStub)
                        }
                    }
                    mBottomMenuViewHolder?.llBottomContainer?.visibility = View.VISIBLE

                    // The dp_75 bottom margin keeps the pages from sitting under the bottom menu.
                    mViewPager.setBottomMargin(R.dimen.dp_75.toPx())
                }
            }

            mMeTopHeaderView?.run {
                setQueryDiamondListener(TitleBarDiamondListener(this@holder, this@MeFragment))
                // After user info loads, the title shows userNick only for another user's profile
                // outside the main tab. For the own profile, the handler returns at once.
                setQueryUserListener(object : MeTopHeaderView.QueryUserListener {
                    override fun loadUserSuc(userInfo: UserInfo) {
                        //改变昵称
                        if (this@MeFragment.mMeTopHeaderViewModel?.mYyid?.get() == CoreManager.getAuthCore().userId) {
                            return
                        }
                        if (!this@MeFragment.mIsInMainTab) {
                            this@MeFragment.mMeTopHeaderViewModel?.userNick?.get()?.let {
                                this@MeFragment.mTitleBarViewHolder?.tvUsername?.text = it
                            }
                        }
                    }
                })
                //点击拉黑列表的item响应
                setOnBlackListItemClickListener(BlackListItemClickListener(this@MeFragment))
            }

            mAppBarLayout?.addOnOffsetChangedListener(
                TitleBarOffsetListener(
                    this@holder,
                    this@MeFragment
                )
            )

            ViewUtils.setVirtualStatusBarMargin(titleBarContainer)
            // The collapsed toolbar keeps the status bar height plus dp_46. For example, with a
            // 24px status bar and dp_46 equal to 138px, the minimum height is 162px.
            val statusHeight = ResolutionUtils.getStatusBarHeight(context)
            mCollapsingToolbarLayout?.minimumHeight =
                statusHeight + resources.getDimensionPixelOffset(R.dimen.dp_46)
        }
    }

    /**
     * Must run before initTitleBar, which reads mViewPager, mMeTopHeaderViewModel, mAppBarLayout
     * and the view stub assigned here. It also relies on initParams having already set mUid,
     * mPassed and mIsInMainTab.
     */
    private fun initViewPager(view: View) {
        mIndicator = view.findViewById(com.almefen.zhuiyin.R.id.index_page_tabs)!!
        mViewPager = view.findViewById(com.almefen.zhuiyin.R.id.viewPager)!!
        mMeTopHeaderView = view.findViewById(com.almefen.zhuiyin.R.id.meTopHeaderView)
        mAppBarLayout = view.findViewById(com.almefen.zhuiyin.R.id.appBarLayout)
        mCollapsingToolbarLayout = view.findViewById(com.almefen.zhuiyin.R.id.toolbarLayout)
        mBottomMenuViewStub = view.findViewById(com.almefen.zhuiyin.R.id.bottom_menu_view_stub)

        // Setting the limit to the number of titles keeps every page alive, so switching tabs does
        // not recreate them.
        mViewPager.offscreenPageLimit = MePageAdapter.mTitles.size
        mAdapter = MePageAdapter(
            childFragmentManager,
            mUid,
            mPassed,
            mIsInMainTab,
            object : MomentListFragment.LoadDataListener {
                // When the first load reports no items (count false), the pager jumps to page
                // index 1 without animation.
                override fun firstLoadData(count: Boolean) {
                    if (!count) {//当没有动态时，显示资料页
                        mViewPager.setCurrentItem(1, false)
                    }
                }
            }
        )
        mViewPager.adapter = mAdapter
        mViewPager.addOnPageChangeListener(PageChangeListener(this))
        // The host activity is cast to BaseActivity, so any other host type throws a
        // ClassCastException here.
        mMeTopHeaderViewModel =
            MeTopHeaderViewModel(activity as BaseActivity, null, mUid, mPassed == 1)

        //显示 我的头像昵称等信息
        mMeTopHeaderView?.run {
            // The !! holds because the view model was assigned just above.
            initView(mMeTopHeaderViewModel!!, mIsInMainTab)
        }


    }

    /**
     * Uses mUid, which follows the logged-in user in main-tab mode once onLoginSucceed has run.
     */
    fun isMe(): Boolean {
        return mUid == CoreManager.getAuthCore().userId
    }

    private fun isShowAndOnresume(): Boolean {
        return isOnResume && !isHidden
    }

    /**
     * Reacts only when mFrom is "1". It moves to page 1 when either score is at least 1. For
     * example, wealthScore 0 with starShineScore 2 switches to page 1, while 0 and 0 leaves the
     * page unchanged. Events are buffered if they arrive faster than they are consumed.
     */
    @SuppressLint("CheckResult")
    private fun observerPagerItemChange() {
        RxUtils.instance().addObserver<YypNoble.PbGetUserScoreResp>(PAGER_CHANGE)
            .observeOn(AndroidSchedulers.mainThread())
            .compose(bindToLifecycle())
            .onBackpressureBuffer()
            .subscribe({ resp: YypNoble.PbGetUserScoreResp ->
                if ("1" == mFrom) {
                    if (resp.wealthScore >= 1 || resp.starShineScore >= 1) {
                        mViewPager.setCurrentItem(1, false)
                    }
                }
            }, ObserverPagerErrorConsumer)
    }

    /**
     * Reports the current tab as a one-based string, so page 0 is sent as "1". The other-profile
     * report also sends mUid.
     */
    private fun reportLoadingTab() {
        if (mUid == CoreManager.getAuthCore().userId) {
            CoreManager.getStatisticCore()
                .reportMyProfileTab(
                    (mViewPager.currentItem + 1).toString()
                )
        } else {
            CoreManager.getStatisticCore()
                .reportOtherProfileTab(
                    (mViewPager.currentItem + 1).toString(), mUid.toString()
                )
        }
    }

    /**
     * Skipped for the own profile. Statuses without an active follow (NORELATIONSHIP,
     * SINGLEPASSIVE) remove mUid from the attention list, and SINGLEACTIVE or DUPLEXRELATIONSHIP
     * add it. Any other non-null status changes nothing there.
     */
    private fun reqRelationShipStatus() {
        if (isMe()) return
        //查询用户关系
        CoreManager.getCore(FollowCore::class.java)
            .queryRelationshipFlag(
                CoreManager.getAuthCore().userId,
                mUid
            )
            .subscribe({
                it.relationshipStatusInfo?.run {
                    if (followRelationshipStatus != null) {
                        when (followRelationshipStatus) {
                            SpfRelationshipchain.RelationshipStatus.NORELATIONSHIP, SpfRelationshipchain.RelationshipStatus.SINGLEPASSIVE -> {
                                CoreManager.getCore(IAttentionService::class.java).notifyRemoveAttentionUid(mUid)
                            }
                            SpfRelationshipchain.RelationshipStatus.SINGLEACTIVE, SpfRelationshipchain.RelationshipStatus.DUPLEXRELATIONSHIP -> {
                                CoreManager.getCore(IAttentionService::class.java).notifyAddAttentionUid(mUid)
                            }
                            else -> {

                            }
                        }
                        // Runs for any non-null status and rereads the follow state through
                        // checkAttention, so the menu matches what was just applied.
                        showBottomMenu()
                    }
                }
            }, ReqRelationShipErrorConsumer)
    }

    /**
     * Refreshes the header only when the page is resumed and not hidden.
     */
    private fun resumeUpdateInfo() {
        if (isShowAndOnresume()) {
            mMeTopHeaderView?.reFreshData()
        }
    }

    /**
     * Checks the follow state on the io scheduler, then applies it on the main thread through
     * showBottomMenu(Boolean). bindToLifecycle stops the result from being delivered after the
     * lifecycle ends.
     */
    private fun showBottomMenu() {
        CoreManager.getCore(IAttentionService::class.java)
            .checkAttention(mUid)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .compose(bindToLifecycle())
            .doOnSuccess { b ->
                showBottomMenu(b)
            }.subscribe()
    }

    /**
     * The uid argument is not compared with mUid, so a follow by any user refreshes this menu.
     */
    @CoreClientListener(coreClientClass = IFansAndAttentionClient::class)
    fun addAttentionUserSuccess(uid: Long) {
        showBottomMenu()
    }


    /**
     * As with following, any unfollow triggers a fresh checkAttention for mUid.
     */
    @CoreClientListener(coreClientClass = IFansAndAttentionClient::class)
    fun deleteAttentionUserSuccess(uid: Long, isMutual: Boolean) {
        showBottomMenu()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        MLog.info(
            TAG,
            "onActivityResult requestCode:%d ,resultCode:%d",
            requestCode,
            resultCode
        )
        // Forwards the result so that the header can handle requests it started itself.
        mMeTopHeaderView?.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * Adding any friend refreshes the bottom menu, which reads isFriend again for mUid.
     */
    @CoreClientListener(coreClientClass = IImFriendClient::class)
    fun onAddFriendNotify(uid: Long, folder: Int, friendInfo: ImFriendInfo) {
        MLog.info(TAG, " onAddFriendNotify uid = $uid folder = $folder friendInfo = $friendInfo")
        showBottomMenu()
    }

    /**
     * The order matters: initParams fills the fields, initViewPager creates the pager and view
     * model, and initPageIndicator and initTitleBar depend on both.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val rootView = inflater.inflate(com.almefen.zhuiyin.R.layout.fragment_me_index, container, false)

        initParams()
        initViewPager(rootView)
        initPageIndicator()
        initTitleBar(rootView)

        return rootView
    }

    //删除好友后，显示底部菜单
    @CoreClientListener(coreClientClass = IImFriendClient::class)
    fun onDeleteFriendNotify(isSuccess: Boolean, uid: Long, error: CoreError?) {
        // The menu refreshes whether or not the delete succeeded, and the toast appears only on
        // success.
        showBottomMenu()

        if (isSuccess) {
            SingleToastUtil.showToast("删除好友成功")
        }
    }

    override fun onDestroy() {
        MLog.info(TAG, "onDestroy")
        super.onDestroy()

    }

    /**
     * When shown: reports exposure if the current page is a MomentListFragment, reports the tab,
     * and restarts the animation. Then, if the view model has not yet requested user info, it
     * loads header data and returns, skipping queryMyDiamonds. When hidden: stops audio playback
     * and the animation.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        MLog.info(TAG, "onHiddenChanged  hidden= $hidden")
        super.onHiddenChanged(hidden)
        if (!hidden) {
            if (mAdapter.getCurrentFragment() != null && mAdapter.getCurrentFragment() is MomentListFragment) {
                (mAdapter.getCurrentFragment() as MomentListFragment).reportExposeEvent()
            }
            reportLoadingTab()
        }
        if (hidden) {
            MomentAudioView.stopPlayAudio()
        }
        if (!hidden) {
            startFloatScreenSvga()
            val viewModel = mMeTopHeaderViewModel
            if (viewModel != null) {
                val reqUserInfo = viewModel.isReqUserInfo()
                MLog.info(TAG, "isReqUserInfo $reqUserInfo")
                if (!reqUserInfo) {
                    initData()
                    MLog.info(
                        TAG,
                        "onHiddenChanged initData hidden:" + hidden + ", isMe:" + isMe() + ",user:" + mUid + ",mIsInMainTab:" + mIsInMainTab
                    )
                    return
                }
            }
            mMeTopHeaderViewModel?.queryMyDiamonds()
        } else {
            stopFloatScreenSvga()
        }
    }

    /**
     * Only the main-tab instance switches to the newly logged-in uid. Standalone profiles keep
     * their user.
     */
    @CoreClientListener(coreClientClass = IAuthClient::class)
    override fun onLoginSucceed(uid: Long) {
        if (mIsInMainTab) {
            mUid = uid
            mMeTopHeaderViewModel?.setUid(uid)
            mMeTopHeaderView?.initData()
        }
    }


    override fun onPause() {
        MLog.info(TAG, "onPause")

        // Cleared before stopping, so that any startFloatScreenSvga call during the pause fails
        // the visibility gate.
        isOnResume = false
        super.onPause()
        stopFloatScreenSvga()
    }

    override fun onResume() {
        MLog.info(TAG, "onResume")
        // Set before resumeUpdateInfo and startFloatScreenSvga, so both pass the gate unless the
        // fragment is hidden.
        isOnResume = true
        super.onResume()
        resumeUpdateInfo()
        startFloatScreenSvga()
    }

    @CoreClientListener(coreClientClass = IBroadCastClient::class)
    fun onUserInfoFragmentState(state: Int) {
        // Returns inside UserInfoActivity; in any other host the state is only logged.
        if (getActivity() is UserInfoActivity) {
            return
        }

        MLog.info("NUserInfoFragment", "onUserInfoFragmentState state: %s", state);
    }

    /**
     * These calls need the view created in onCreateView; for example, the float-screen methods use
     * requireView().
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initData()
        showBottomMenu()
        reportLoadingTab()
        reqRelationShipStatus()
        initFloatScreen()
    }

    override fun onDestroyView() {
        // The holders refer to the old view. initTitleBar builds a new title holder when it finds
        // null, and the bottom menu holder is rebuilt from the next view's stub.
        super.onDestroyView()
        mTitleBarViewHolder = null
        mBottomMenuViewHolder = null
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        // For pager-hosted visibility, leaving the page stops shared audio playback, matching
        // onHiddenChanged(true).
        if (!isVisibleToUser) {
            MomentAudioView.stopPlayAudio()
        }
    }


    /**
     * Applies only to the displayed user. A non-empty remark becomes the nick and is shown with
     * limit 12. Otherwise the IM member's nickname is used with limit 20. For another user's
     * profile outside the main tab, the title then shows the full userNick without a limit.
     */
    @CoreClientListener(coreClientClass = IImFriendClient::class)
    fun updateFriendRemarkInfo(yyuid: Long, remark: String?) {
        MLog.info(TAG, "updateFriendRemarkInfo %s", remark)
        if (yyuid == mUid) {
            val imState = ImStore.instance.state as ImState
            val member = imState.getMemberByUid(yyuid)
            activity?.runOnUiThread(Runnable {
                if (!FP.empty(remark)) {
                    mMeTopHeaderViewModel?.userNick?.set(remark)
                    mTitleBarViewHolder?.tvUsername?.text = StringUtils.getLimitString(remark, 12)
                } else {
                    mMeTopHeaderViewModel?.userNick?.set(member.nickName)
                    mTitleBarViewHolder?.tvUsername?.text = StringUtils.getLimitString(member.nickName, 20)
                }
                if (mMeTopHeaderViewModel?.mYyid?.get() == CoreManager.getAuthCore().userId) {
                    return@Runnable
                }
                //如果是从主页进来的话，不需要改变昵称
                if (!mIsInMainTab) {
                    mMeTopHeaderViewModel?.userNick?.get()?.let {
                        mTitleBarViewHolder?.tvUsername?.text = it
                    }
                }
            })
        }
    }

    /**
     * 显示底部菜单
     */
    private fun showBottomMenu(isAttention: Boolean) {
        // No menu is shown in the main tab or on the own profile. The add-friend button is hidden
        // in both branches below. Friends get the chat button and everyone else gets the
        // stranger-chat button.
        if (mIsInMainTab) return
        if (mUid == CoreManager.getAuthCore().userId) return

        val isFriend = CoreFactory.getCore(IImFriendCore::class.java).isFriend(mUid)
        mBottomMenuViewHolder?.run {
            if (isFriend) {
                tvAddFriend.visibility = View.GONE
                tvStartChat.visibility = View.VISIBLE
                tvStrangerChat.visibility = View.GONE
            } else {
                tvStrangerChat.visibility = if (isMe()) View.GONE else View.VISIBLE
                tvAddFriend.visibility = View.GONE
                tvStartChat.visibility = View.GONE
            }
            // Exactly one of follow or unfollow is visible, matching the attention result.
            if (isAttention) {
                tvFollow.visibility = View.GONE
                tvCancelFollow.visibility = View.VISIBLE
            } else {
                tvFollow.visibility = View.VISIBLE
                tvCancelFollow.visibility = View.GONE
            }
        }

    }

    /**
     * 标题相关
     */
    inner class TitleBarViewHolder(view: View) {
        var ivBack: ImageButton
        var titleBarContainer: ConstraintLayout
        var ivEditInfo: ImageButton
        var ivMore: ImageButton
        var ivSetting: ImageButton
        var tvDiamond: TextView
        var tvUsername: TextView

        /**
         * Each lookup uses !!, so a layout without one of these ids throws here. The username
         * starts fully transparent.
         */
        init {
            ivBack = view.findViewById(com.almefen.zhuiyin.R.id.iv_back)!!
            titleBarContainer = view.findViewById(com.almefen.zhuiyin.R.id.title_bar_container)!!
            ivEditInfo = view.findViewById(com.almefen.zhuiyin.R.id.iv_edit_info)!!
            ivMore = view.findViewById(com.almefen.zhuiyin.R.id.iv_more)!!
            ivSetting = view.findViewById(com.almefen.zhuiyin.R.id.iv_setting)!!
            tvDiamond = view.findViewById(com.almefen.zhuiyin.R.id.tv_diamond)!!
            tvUsername = view.findViewById<TextView>(com.almefen.zhuiyin.R.id.tv_user_name)!!.also { it.alpha = 0f }
        }
    }

    /**
     * 底部菜单
     */
    inner class BottomMenuViewHolder(view: View) {
        /**
         * Gives the click listeners access to the enclosing fragment through the holder.
         */
        val fragment: MeFragment get() = this@MeFragment
        var llBottomContainer: View
        var tvFollow: TextView
        var tvCancelFollow: TextView
        var tvAddFriend: TextView
        var tvStartChat: TextView
        var tvStrangerChat: View

        init {
            llBottomContainer = view.findViewById(com.almefen.zhuiyin.R.id.ll_bottom_container)!!
            tvFollow = view.findViewById(com.almefen.zhuiyin.R.id.tv_follow)!!
            tvCancelFollow = view.findViewById(com.almefen.zhuiyin.R.id.tv_cancel_follow)!!
            tvAddFriend = view.findViewById(com.almefen.zhuiyin.R.id.tv_add_friend)!!
            tvStartChat = view.findViewById(com.almefen.zhuiyin.R.id.tv_start_chat)!!
            tvStrangerChat = view.findViewById(com.almefen.zhuiyin.R.id.tv_stranger_chat)!!
            // Every button's listener receives this holder, and through fragment it also reaches
            // the enclosing MeFragment.
            tvFollow.setOnClickListener(BottomMenuDropUserListener(this))
            tvCancelFollow.setOnClickListener(BottomMenuUnfollowListener(this))
            tvAddFriend.setOnClickListener(BottomMenuAddFriendListener(this))
            tvStartChat.setOnClickListener(BottomMenuChatListener(this))
            tvStrangerChat.setOnClickListener(BottomMenuStrangerChatListener(this))
        }
    }


}
