/*
 * Shows the user's followed accounts and IM friends who are currently in a channel, plus
 * recommended users, in a single list view built from one shared FollowData. Loads start from
 * onResume, pull-to-refresh, login, a five-minute timer, a bus event and many IM friend callbacks.
 * Each load writes its part of FollowData: getFriendChannelInfo fills the friend fields, and
 * getMyAttentionListSuccess fills the followed-user and recommendation fields. Every data change
 * ends in refreshView, which debounces the calls and rebuilds or updates the list from FollowData.
 * Most subscriptions are bound to the fragment's DESTROY event and deliver on the main thread.
 */
package com.yy.mobile.ui.home.amuse

import android.annotation.SuppressLint
import android.view.View
import android.view.ViewGroup
import com.trello.rxlifecycle2.android.FragmentEvent
import com.yy.magerpage.ui.widget.creator.MagicViewCreator
import com.yy.magerpage.ui.widget.view.collection.MagicList
import com.yy.mobile.RxBus
import com.yy.mobile.ui.home.amuse.data.FollowData
import com.yy.mobile.ui.home.event.AmuseFragmentRefreshEvent
import com.yy.mobile.util.FP
import com.yy.mobile.util.RxUtils
import com.yy.mobile.util.log.MLog
import com.yy.mobile.util.pref.CommonPref
import com.yy.mobilevoice.common.proto.recommend.YypRecommend
import com.garvato.business.auth.IAuthClient
import com.garvato.business.channel.recommend.ChannelRecommendCore
import com.garvato.business.config.ConfigService
import com.garvato.business.contacts.IContactsClient
import com.garvato.business.follow.IAttentionService
import com.garvato.business.follow.IFansAndAttentionClient
import com.garvato.business.follow.MyAttentionInfo
import com.garvato.business.follow.UserInChannelInfo
import com.garvato.business.im.IImFriendClient
import com.garvato.business.im.IImFriendCore
import com.garvato.business.im.ImConstants
import com.garvato.business.im.ImFriendInfo
import com.garvato.business.im.chat.ImStore
import com.garvato.business.im.chat.store.FriendList
import com.garvato.business.im.chat.store.UserOfIm
import com.garvato.business.im.chat.store.ImState
import com.garvato.business.im.model.action.AddFriendToFolderAction
import com.garvato.business.im.model.action.RemoveFriendAction
import com.garvato.business.im.model.action.UpdateFriendListAction
import com.garvato.business.im.sdkwrapper.ImOnlineStatus
import com.garvato.business.strategy.GmStrategyApi
import com.garvato.business.user.UserInfo
import com.garvato.business.user.UserService
import com.garvato.common.core.CoreError
import com.garvato.common.core.CoreEvent
import com.garvato.common.core.CoreManager
import com.ixnofen.R
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit

/**
 * Pager page whose lateinit container must be set in initView before any refreshView timer fires,
 * since refreshView adds the list to it.
 */
class AmuseFollowFragment : BaseAmusePagerFragment() {
    private lateinit var container: ViewGroup

    /**
     * Holds the pending 40 ms render timer so that a newer refreshView call can cancel it.
     */
    private var mRefreshTimerDispose: Disposable? = null

    /**
     * Single mutable model shared by every loader and read by refreshView and hiidoReport; all
     * writes happen in main-thread callbacks.
     */
    private val mFollowData = FollowData()

    override fun getLayoutId(): Int {
        return com.almefen.zhuiyin.R.layout.fragment_amuse_follow
    }

    override fun getRefreshViewId(): Int {
        return R.id.refreshView
    }

    @SuppressLint("CheckResult")
    override fun initView(root: View) {
        mRefreshView?.setEnableRefresh(true)
        mRefreshView?.setEnableLoadMore(false)
        mRefreshView?.setEnableAutoLoadMore(false)
        // The non-null assertion makes initView throw at once if the layout lacks containerView.
        container = root.findViewById<ViewGroup>(R.id.containerView)!!

        // The first tick comes five minutes after initView, not immediately; ticks stop at
        // DESTROY.
        Observable.interval(5, TimeUnit.MINUTES)
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { loadData() }
        // Reacts only to refresh events flagged for this page; other pages' events are ignored,
        // and errors are just logged.
        RxBus.getDefault().register(AmuseFragmentRefreshEvent::class.java, this).subscribe({
            if (it.isFollowFragment) {
                loadData()
            }
        }, { MLog.info("BaseAmusePagerFragment", it?.message ?: "") })
        // Starts watching IM store actions so friend edits made elsewhere refresh the friend
        // section.
        checkImFriendUpdate()
    }

    @SuppressLint("CheckResult")
    private fun checkImFriendUpdate() {
        ImStore.instance.getObservable()
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .observeOn(AndroidSchedulers.mainThread())
                .filter {
                    // Only friend-list mutations pass; any other store action is dropped, so it
                    // does not trigger a re-query.
                    return@filter it.action is AddFriendToFolderAction
                            || (it.action is RemoveFriendAction)
                            || (it.action is UpdateFriendListAction)
                }
                .subscribe({ getFriendChannelInfo() }, { RxUtils.errorConsumer("checkImFriendUpdate") })
    }

    /**
     * Refreshes both sources: friends synchronously from the IM store, and the attention list
     * through GmStrategyApi, which returns nothing here.
     */
    fun loadData() {
        getFriendChannelInfo()
        // The attention list is not returned by this call; getMyAttentionListSuccess is the
        // core-event handler that receives such lists.
        CoreManager.getCore(GmStrategyApi::class.java).queryAttentionList(CoreManager.getAuthCore().userId, 1, 15)
    }

    @CoreEvent(coreClientClass = IFansAndAttentionClient::class)
    @SuppressLint("CheckResult")
    fun getMyAttentionListSuccess(list: List<MyAttentionInfo>?) {
        // Both null and empty lists count as following nobody.
        mFollowData.noFollow = list.isNullOrEmpty()
        val uids = ArrayList<Long>()
        list?.forEach { myAttentionInfo -> uids.add(myAttentionInfo.attentionUid) }
        // With followed users, two queries run independently: user profiles and channel presence,
        // each writing its own FollowData field.
        if (uids.size > 0) {
            CoreManager.getCore(UserService::class.java).observeUserInfoList(uids)
                    .compose(bindUntilEvent(FragmentEvent.DESTROY))
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({
                        mFollowData.attendUserInfos = it
                        refreshView()
                    }, { RxUtils.errorConsumer("getUserInfoFlowableByList") })
            // The presence query decides how many followed users are live, which in turn decides
            // whether recommendations are requested.
            CoreManager.getCore(IAttentionService::class.java).queryUserInChannels(uids)
                    .compose(bindUntilEvent(FragmentEvent.DESTROY))
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({
                        val userInChannelInfos: MutableList<UserInChannelInfo> = ArrayList()
                        for (userInChannelInfo in it) {
                            // Only users with a positive topSid are treated as inside a channel; a
                            // user with topSid 0 is dropped.
                            if (userInChannelInfo.topSid > 0) {
                                userInChannelInfos.add(userInChannelInfo)
                            }
                        }
                        mFollowData.attendInfos = userInChannelInfos
                        // The preference defaults to true, so recommendations are on unless it was
                        // explicitly stored as false; when off, state "3" is reported and any
                        // previous recommendations are cleared.
                        if (!CommonPref.instance().getBoolean("K_SHOW_GUESS_YOU_LIKE", true)) {
                            CoreManager.getStatisticCore().reportRecommendState("3")
                            mFollowData.recommendUsers = ArrayList()
                            refreshView()
                        } else {
                            // Recommendations are fetched only when few followed users are live in
                            // a channel: with recommendThreshold 3, 0 to 3 live users trigger the request,
                            // 4 or more report state "2" instead.
                            if (userInChannelInfos.size <= CoreManager.getCore(ConfigService::class.java).recommendThreshold) {
                                CoreManager.getCore(ChannelRecommendCore::class.java).getRecommendUsers(YypRecommend.RecommendScene.myFollow)
                                        .compose(bindUntilEvent(FragmentEvent.DESTROY))
                                        .observeOn(AndroidSchedulers.mainThread())
                                        .subscribe({ users ->
                                            mFollowData.recommendUsers = users
                                            // Uids are joined with underscores: uids 12 and 34
                                            // give "[12, 34]", which becomes "12_34" after the
                                            // replacements.
                                            if (!mFollowData.recommendUsers.isEmpty()) {
                                                CoreManager.getStatisticCore().reportRecommendUsers(mFollowData.recommendUsers.map { it.uid.toString() }.toString().replace("[", "").replace("]", "").replace(", ", "_"))
                                            }
                                            refreshView()
                                            // State "1" is reported after a successful fetch, even
                                            // when it returned no users.
                                            CoreManager.getStatisticCore().reportRecommendState("1")
                                        }, { RxUtils.errorConsumer("getRecommendUserList") })
                            } else {
                                CoreManager.getStatisticCore().reportRecommendState("2")
                            }
                        }
                        // Renders at once with the live list; if recommendations are fetched,
                        // their callback calls refreshView again later.
                        refreshView()
                    }, { RxUtils.errorConsumer("queryUserInChannelInfo") })
        } else {
            // Clears the live-followed section when nobody is followed; earlier user infos and
            // recommendations stay in FollowData.
            mFollowData.attendInfos = null
            refreshView()
        }
    }


    /**
     * Created lazily on the first render and reused afterwards so later loads only swap the model.
     */
    private var mMagicView: MagicList? = null

    fun refreshView() {
        // Cancelling the pending timer means three calls 10 ms apart produce one render 40 ms
        // after the last call.
        mRefreshTimerDispose?.dispose()
        // Coalesce bursts of refresh requests into a single view update
        mRefreshTimerDispose = Observable.timer(40, TimeUnit.MILLISECONDS)
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    // A null context (fragment detached) skips building the view but still reaches
                    // refreshCompliete below.
                    context?.let {
                        if (mMagicView == null) {
                            // The first render builds the view from the model; the cast assumes
                            // MagicViewCreator returns a MagicList for this model.
                            mMagicView = MagicViewCreator.createView(mFollowData.makeMagicModel(), it) as MagicList
                            // The two -1 values are ViewGroup.LayoutParams.MATCH_PARENT for width
                            // and height.
                            container.addView(mMagicView, -1, -1)
                        } else {
                            mMagicView?.updateModel(mFollowData.makeMagicModel())
                        }
                    }
                    refreshCompliete(false)
                }, { RxUtils.errorConsumer("refreshView") })
    }

    /**
     * Stores new type data and triggers the refresh view's auto refresh with 300 as its argument,
     * instead of loading directly.
     */
    fun updateData(datas: MutableList<String>) {
        mFollowData.typeDatas = datas
        mRefreshView?.autoRefresh(300)
    }


    /**
     * Each manual refresh reloads and also schedules a new count report.
     */
    override fun onRefresh() {
        loadData()
        hiidoReport()
    }

    override fun onLoadMore() {
    }

    /**
     * Reloads on every resume, so returning to the page always re-queries both sources.
     */
    override fun onResume() {
        super.onResume()
        loadData()
        hiidoReport()
    }

    @CoreEvent(coreClientClass = IAuthClient::class)
    override fun onLoginSucceed(uid: Long) {
        loadData()
    }

    @CoreEvent(coreClientClass = IImFriendClient::class)
    fun onRequestFriendList(list: List<ImFriendInfo?>?, coreError: CoreError?) {
        // Reacts only when FP.size reports a non-empty list; the error argument is not checked.
        if (FP.size(list) > 0) {
            getFriendChannelInfo()
        }
    }

    /**
     * These IM callbacks ignore their arguments and errors and simply re-read the full friend
     * state.
     */
    @CoreEvent(coreClientClass = IImFriendClient::class)
    fun onRequestFriendOnlineStatus(map: Map<Long, ImOnlineStatus>?, coreError: CoreError?) {
        getFriendChannelInfo()
    }

    @CoreEvent(coreClientClass = IImFriendClient::class)
    fun onFriendInfoChangedNotify(friendInfo: ImFriendInfo?) {
        getFriendChannelInfo()
    }

    @CoreEvent(coreClientClass = IImFriendClient::class)
    fun onFriendOnlineStatusChangedNotify(fuid: Long, online: UserInfo.OnlineState?) {
        getFriendChannelInfo()
    }

    @CoreEvent(coreClientClass = IImFriendClient::class)
    fun onAddFriendNotify(fuid: Long, max: Int, result: ImFriendInfo?) {
        getFriendChannelInfo()
    }

    @CoreEvent(coreClientClass = IImFriendClient::class)
    fun onDeleteFriendNotify(success: Boolean, fuid: Long, coreError: CoreError?) {
        getFriendChannelInfo()
    }

    @CoreEvent(coreClientClass = IImFriendClient::class)
    fun onDeleteFriendFolderNotify(folderId: Int, coreError: CoreError?) {
        getFriendChannelInfo()
    }

    @CoreEvent(coreClientClass = IContactsClient::class)
    fun onGetContactsData(id: Any?, contacts: Collection<ImConstants?>?) {
        getFriendChannelInfo()
    }

    @SuppressLint("CheckResult")
    private fun getFriendChannelInfo() {
        // Reads friends from two places: the IM core's list for display and the ImStore state for
        // presence and uids.
        mFollowData.imFriends = CoreManager.getCore(IImFriendCore::class.java).friendList
        // The cast throws ClassCastException if the store state is not an ImState.
        val state = ImStore.instance.getState() as ImState
        val friendList: FriendList = state.friendList
        // noFriend reflects the store's FriendList, not the core list read just above.
        mFollowData.noFriend = !friendList.hasFriends()
        val uids = ArrayList<Long>()
        for (uid in friendList.friendUids) {
            val member: UserOfIm? = friendList.getMember(uid)
            // Only friends with a known member whose presence is neither Offline nor Invisible are
            // queried; unknown members are skipped.
            if (member != null && member.presence != UserInfo.OnlineState.Offline && member.presence != UserInfo.OnlineState.Invisible) {
                uids.add(uid)
            }
        }
        if (uids.size > 0) {
            // Unlike the other queries, this subscription is not bound to DESTROY, so its result
            // can arrive after the fragment is gone.
            CoreManager.getCore(IAttentionService::class.java).queryUserInChannels(uids)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({
                        val userInChannelInfos: MutableList<UserInChannelInfo> = ArrayList()
                        for (userInChannelInfo in it) {
                            // Same rule as for followed users: topSid must be positive for the
                            // friend to count as in a channel.
                            if (userInChannelInfo.topSid > 0) {
                                userInChannelInfos.add(userInChannelInfo)
                            }
                        }
                        mFollowData.imFriendChannelInfos = userInChannelInfos
                        refreshView()
                    }, { RxUtils.errorConsumer("queryUserInChannelInfo") })
        } else {
            // Clearing to null when no friend is online removes a previous friend section.
            mFollowData.imFriendChannelInfos = null
            refreshView()
        }
    }

    @SuppressLint("CheckResult")
    private fun hiidoReport() {
        // Reads FollowData one second later, so results that arrive after that delay are not
        // counted in this report.
        Observable.timer(1, TimeUnit.SECONDS)
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    var imHiidoKey = "2"
                    var imHiidoValue = "0"
                    // A null list and an empty list both keep key "2" and value "0"; three live
                    // friends give key "1" and value "3".
                    mFollowData.imFriendChannelInfos?.let {
                        if (!it.isNullOrEmpty()) {
                            imHiidoKey = "1"
                            imHiidoValue = it.size.toString()
                        } else {
                            imHiidoKey = "2"
                            imHiidoValue = "0"
                        }
                    }

                    var attendHiidoKey = "2"
                    var attendHiidoValue = "0"
                    // Same encoding for followed users in channels: null or empty gives "2"/"0",
                    // otherwise "1" with the list size.
                    mFollowData.attendInfos?.let {
                        if (!it.isNullOrEmpty()) {
                            attendHiidoKey = "1"
                            attendHiidoValue = it.size.toString()
                        } else {
                            attendHiidoKey = "2"
                            attendHiidoValue = "0"
                        }
                    }
                    CoreManager.getStatisticCore().reportImFriendCount(imHiidoKey, imHiidoValue)
                    CoreManager.getStatisticCore().reportAttendCount(attendHiidoKey, attendHiidoValue)
                }, { RxUtils.errorConsumer("hiidoReport") })
    }
}
