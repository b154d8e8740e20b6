/*
 * Tracks which IM friends are in channels and signals when that data is ready. loadImFriends runs
 * at construction and again on most friend, contact and presence callbacks. It caches the friend
 * list, keeps the friends whose presence is neither Offline nor Invisible, and queries their
 * channels. The acceptor or error consumer then stores the results, or the method stores null
 * directly when no friend is online. Every path pushes a channel-info update and then calls
 * setAttendState(true). The ready event is pushed once per login, only when both loggedIn and
 * attendReady are true.
 */
package com.garvato.business.follow

import android.annotation.SuppressLint
import com.yy.mobile.util.FP
import com.yy.mobile.util.RxUtils
import com.yy.mobilevoice.common.proto.recommend.YypRecommend
import com.garvato.business.auth.IAuthClient
import com.garvato.business.contacts.IContactsClient
import com.garvato.business.im.IImFriendClient
import com.garvato.business.im.IImFriendCore
import com.garvato.business.im.ImConstants
import com.garvato.business.im.ImFriendInfo
import com.garvato.business.im.chat.ImStore
import com.garvato.business.im.chat.store.ImState
import com.garvato.business.im.sdkwrapper.ImOnlineStatus
import com.garvato.business.user.UserInfo
import com.garvato.common.core.CoreClientBase
import com.garvato.common.core.CoreClientListener
import com.garvato.common.core.CoreError
import com.garvato.common.core.CoreManager
import com.garvato.common.utils.ICoreDispatcher
import io.reactivex.android.schedulers.AndroidSchedulers

class ImAndAttentionChannelInfoImpl : CoreClientBase(), ImAndAttentionInfo {

    private var friendList: List<ImFriendInfo>? = null

    private var topChannelInfos: List<UserInChannelInfo>? = null

    private var allChannelInfos: List<UserInChannelInfo>? = null

    private var amuseRecommendUsers = mutableListOf<YypRecommend.AmuseRecommendUser>()

    private var friendListEmpty: Boolean = false

    private var attendReady: Boolean = false

    private val tag = "ImAndAttentionChannelInfoImpl"

    /**
     * Registering first lets the annotated listener methods receive callbacks before the first
     * load starts.
     */
    init {
        CoreManager.registerAnnotatedClient(this)
        init()
    }


    private fun init() {
        loadImFriends()
    }

    @SuppressLint("CheckResult")
    private fun loadImFriends() {
        var imFriendCore = CoreManager.getCore(IImFriendCore::class.java)
        friendList = imFriendCore.friendList //这是必须要 缓存好友列表

        var state = ImStore.instance.state as ImState
        val friendsState = state.getFriendList()

        setFriendListEmpty(!friendsState.hasFriends())

        // A uid with no member entry in the store counts as not online and is skipped.
        val onLineUids=friendsState.friendUids.filter {
            val presence = friendsState.getMember(it)
            presence != null && presence.presence != UserInfo.OnlineState.Offline && presence.presence != UserInfo.OnlineState.Invisible //过滤到不显示的在线用户
        }

        // The query result arrives on the main thread. ChannelInfoAcceptor and
        // ChannelInfoErrorConsumer both end by pushing an update and setting readiness to true,
        // matching the else branch.
        if (onLineUids.size > 0) {
            //只要在线的拿去
            CoreManager.getCore(IAttentionService::class.java).queryUserInChannels(onLineUids)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(ChannelInfoAcceptor(this),
                            ChannelInfoErrorConsumer(this))
        } else {
            setTopChannelInfos(null)
            pushChannelInfoUpdate()
            setAttendState(true)
        }
    }

    private fun pushChannelInfoUpdate() {
        RxUtils.instance().push("k_im_channel_info_update", 0)
    }

    /**
     * attendReady is written outside the lock, but the check and the flag flip happen inside it,
     * so only one caller pushes the event. For example, if a load finishes before login, nothing
     * is pushed; onLoginSucceed then calls this again and the event fires.
     */
    private fun setAttendState(ready: Boolean) {
        this.attendReady = ready
        synchronized(this) {
            if (isAttendReady() && !attendRequestSent) {
                RxUtils.instance().push("k_im_and_attend_request_update", true)
                attendRequestSent = true
            }
        }
    }

    fun getFriendList(): List<ImFriendInfo>? {
        return friendList
    }

    override fun observeAttendRequest(): io.reactivex.Flowable<Boolean> {
        return RxUtils.instance().addObserver("k_im_and_attend_request_update")
    }

    fun setFriendListEmpty(friendEmpty: Boolean) {
        friendListEmpty = friendEmpty
    }

    override fun observeChannelInfoUpdate(): io.reactivex.Flowable<Int> {
        return RxUtils.instance().addObserver("k_im_channel_info_update")
    }

    fun setTopChannelInfos(infoList: List<UserInChannelInfo>?) {
        topChannelInfos = infoList
    }

    fun setFriendList(friendList: List<ImFriendInfo>?) {
        this.friendList = friendList
    }

    override fun getDisplayNick(uid: Long, nickName: String): String {
        var nick: String? = null
        var targetNick = nickName

        // There is no break, so if several friends share the uid, the last match wins. A friend's
        // non-empty reserve1 is preferred over nickName.
        friendList?.forEach {
            run {
                if (it.id == uid) {
                    nick = if (it.reserve1.orEmpty().isNotEmpty()) it.reserve1 else nickName
                }
            }
        }

        if (!nick.isNullOrEmpty()) {
            targetNick = nick!!
        }

        // Each character costs 2 if its UTF-8 form takes at least two bytes, and 1.4 otherwise,
        // and the loop stops once the total passes 10. For "abcdefghij", 8 characters would cost
        // 11.2, so endIndex is 6 and the result is "abcdefg...". Five two-byte characters cost
        // exactly 10, so a five-character name stays whole with no ellipsis.
        if (targetNick.length > 4) {
            var credit = 0f
            var endIndex = 0
            for (index in 0 until targetNick.length) {
                credit += if (targetNick[index].toString().toByteArray().size >= 2) 2f else 1.4f
                if (credit > 10) {
                    break
                }
                endIndex = index
            }
            val sliced = targetNick.slice(0..endIndex)
            targetNick = if (endIndex > 0 && endIndex < targetNick.length - 1) sliced + "..." else sliced
        }

        return targetNick
    }

    @CoreClientListener(coreClientClass = IImFriendClient::class)
    fun updateFriendRemarkInfo(uid: Long, remark: String) {
    }

    @CoreClientListener(coreClientClass = IAuthClient::class)
    fun onLoginSucceed(uid: Long) {
        // Re-evaluates readiness with the current attendReady so that a load finished before login
        // still emits.
        loggedIn = true
        setAttendState(attendReady)
    }

    @CoreClientListener(coreClientClass = IAuthClient::class)
    fun onLogout() {
        // Resetting these lets the ready event fire again after the next login and load.
        attendRequestSent = false
        loggedIn = false
        attendReady = false
    }

    @CoreClientListener(coreClientClass = IImFriendClient::class)
    fun imFriendsUpDateSuccess() {
        // Posts the reload through the core dispatcher instead of running it inline.
        CoreManager.getCore(ICoreDispatcher::class.java).post(RefreshRunnable(this))
    }

    @CoreClientListener(coreClientClass = IImFriendClient::class)
    fun onRequestFriendOnlineStatus(result: MutableMap<Long, ImOnlineStatus>, error: CoreError) {
        loadImFriends()
    }

    @CoreClientListener(coreClientClass = IImFriendClient::class)
    fun onDeleteFriendNotify(deleted: Boolean, uid: Long, error: CoreError) {
        loadImFriends()
    }

    @CoreClientListener(coreClientClass = IImFriendClient::class)
    fun onAddFriendNotify(result: Long, code: Int, friendInfo: ImFriendInfo?) {
        loadImFriends()
    }

    @CoreClientListener(coreClientClass = IImFriendClient::class)
    fun onDeleteFriendFolderNotify(result: Int, error: CoreError) {
        loadImFriends()
    }

    @CoreClientListener(coreClientClass = IImFriendClient::class)
    fun onFriendInfoChangedNotify(friendInfo: ImFriendInfo) {
        loadImFriends()
    }

    @CoreClientListener(coreClientClass = IImFriendClient::class)
    fun onRequestFriendList(result: MutableList<ImFriendInfo>?, error: CoreError?) {
        // Reloads only when FP.size reports a non-empty result.
        if (FP.size(result) > 0) {
            loadImFriends()
        }
    }

    @CoreClientListener(coreClientClass = IImFriendClient::class)
    fun onFriendOnlineStatusChangedNotify(uid: Long, onlineState: UserInfo.OnlineState?) {
        loadImFriends()
    }

    @CoreClientListener(coreClientClass = IContactsClient::class)
    fun onGetContactsData(obj: Any, contacts: MutableCollection<out ImConstants>?) {
        loadImFriends()
    }

    override fun getAllChannelInfos(): List<UserInChannelInfo>? {
        return allChannelInfos
    }

    override fun getTopChannelInfos(): List<UserInChannelInfo>? {
        return topChannelInfos
    }

    override fun isAttendReady(): Boolean {
        return loggedIn && attendReady
    }

    /**
     * Gives the package's helper classes access to the private load, push and readiness methods.
     */
    companion object InstanceHolder {
        fun reloadFriends(unit: ImAndAttentionChannelInfoImpl) {
            unit.loadImFriends()
        }

        fun pushChannelUpdate(unit: ImAndAttentionChannelInfoImpl) {
            unit.pushChannelInfoUpdate()
        }

        fun setAttendReady(unit: ImAndAttentionChannelInfoImpl, ready: Boolean) {
            unit.setAttendState(ready)
        }
    }

    /**
     * Kotlin runs initializers in textual order, so these run after the init block. During init's
     * synchronous path, loggedIn still reads false, and afterwards both fields are assigned again.
     */
    @Volatile
    private var attendRequestSent: Boolean = false

    @Volatile
    private var loggedIn: Boolean = CoreManager.getAuthCore().isLogined

}
