/*
 * Keeps the client's copy of a channel's mic seats and the current user's privileges, and wraps
 * the template play protobuf requests and pushes sent through PbService. Seat lists arrive either
 * from getChannelMicList or from YypMicListBC pushes. Both paths go through applyMicList, which
 * mutes users who lost a seat and unmutes seated users via LiveManager, and then through
 * checkMicHealth, which starts or stops a periodic mic heartbeat depending on whether the current
 * user is seated. Privileges are cached from a request or a push and read back by
 * getUserPrivileges, isMicOwner and getIsChannelBanned. Leaving the channel clears the seats and
 * stops the mic heartbeat.
 */
package com.garvato.business.template

import app.live.LiveManager
import com.yy.mobile.util.RxUtils
import com.yy.mobile.util.ext.safeDispose
import com.yy.mobile.util.log.MLog
import com.yy.mobilevoice.common.proto.YypTemplateMic.Mic
import com.yy.mobilevoice.common.proto.YypTemplateMic.OptMicType
import com.yy.mobilevoice.common.proto.YypTemplateMic.YypGetChannelMicListReq
import com.yy.mobilevoice.common.proto.YypTemplateMic.YypGetChannelMicListResp
import com.yy.mobilevoice.common.proto.YypTemplateMic.YypMicHeartReq
import com.yy.mobilevoice.common.proto.YypTemplateMic.YypMicHeartResp
import com.yy.mobilevoice.common.proto.YypTemplateMic.YypMicListBC
import com.yy.mobilevoice.common.proto.YypTemplateMic.YypOptMicBC
import com.yy.mobilevoice.common.proto.YypTemplateMic.YypOptMicReq
import com.yy.mobilevoice.common.proto.YypTemplateMic.YypOptMicResp
import com.yy.mobilevoice.common.proto.YypTemplatePlay.BannedStatus
import com.yy.mobilevoice.common.proto.YypTemplatePlay.PlayType
import com.yy.mobilevoice.common.proto.YypTemplatePlay.YypChannelBannedReq
import com.yy.mobilevoice.common.proto.YypTemplatePlay.YypChannelBannedResp
import com.yy.mobilevoice.common.proto.YypTemplatePlay.YypChannelBannedStatusBC
import com.yy.mobilevoice.common.proto.YypTemplatePlay.YypChannelBannedStatusReq
import com.yy.mobilevoice.common.proto.YypTemplatePlay.YypChannelBannedStatusResp
import com.yy.mobilevoice.common.proto.YypTemplatePlay.YypKickFromChannelReq
import com.yy.mobilevoice.common.proto.YypTemplatePlay.YypKickFromChannelResp
import com.yy.mobilevoice.common.proto.YypTemplatePlay.YypSwitchPlayReq
import com.yy.mobilevoice.common.proto.YypTemplatePlay.YypSwitchPlayResp
import com.yy.mobilevoice.common.proto.YypTemplateUser.ChannelUser
import com.yy.mobilevoice.common.proto.YypTemplateUser.ChannelUserPrivileges
import com.yy.mobilevoice.common.proto.YypTemplateUser.ChannelUserType
import com.yy.mobilevoice.common.proto.YypTemplateUser.OptAdminType
import com.yy.mobilevoice.common.proto.YypTemplateUser.PageParam
import com.yy.mobilevoice.common.proto.YypTemplateUser.YypChannelUserCountBC
import com.yy.mobilevoice.common.proto.YypTemplateUser.YypChannelUserPrivilegesBC
import com.yy.mobilevoice.common.proto.YypTemplateUser.YypGetBriefChannelUserInfoReq
import com.yy.mobilevoice.common.proto.YypTemplateUser.YypGetBriefChannelUserInfoResp
import com.yy.mobilevoice.common.proto.YypTemplateUser.YypGetChannelAdminListReq
import com.yy.mobilevoice.common.proto.YypTemplateUser.YypGetChannelAdminListResp
import com.yy.mobilevoice.common.proto.YypTemplateUser.YypGetChannelNoAdminUserListReq
import com.yy.mobilevoice.common.proto.YypTemplateUser.YypGetChannelNoAdminUserListResp
import com.yy.mobilevoice.common.proto.YypTemplateUser.YypGetChannelUserListReq
import com.yy.mobilevoice.common.proto.YypTemplateUser.YypGetChannelUserListResp
import com.yy.mobilevoice.common.proto.YypTemplateUser.YypGetChannelUserPrivilegesReq
import com.yy.mobilevoice.common.proto.YypTemplateUser.YypGetChannelUserPrivilegesResp
import com.yy.mobilevoice.common.proto.YypTemplateUser.YypGetDownMicChannelUserListReq
import com.yy.mobilevoice.common.proto.YypTemplateUser.YypGetDownMicChannelUserListResp
import com.yy.mobilevoice.common.proto.YypTemplateUser.YypOptChannelAdminBC
import com.yy.mobilevoice.common.proto.YypTemplateUser.YypOptChannelAdminReq
import com.yy.mobilevoice.common.proto.YypTemplateUser.YypOptChannelAdminResp
import com.garvato.business.channel.ChannelUserInfo
import com.garvato.business.channel.config.ChannelConfigApi
import com.garvato.business.ent.pb.PbService
import com.garvato.business.ent.pb.codec.PbRequest
import com.garvato.business.gamevoice.IGameVoiceClient
import com.garvato.business.gamevoice.IChannelUserManager
import com.garvato.business.prop.IPropCore
import com.garvato.common.core.AbstractBaseCore
import com.garvato.common.core.CoreEvent
import com.garvato.common.core.CoreManager
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.Flowable
import io.reactivex.Maybe
import io.reactivex.schedulers.Schedulers
import io.reactivex.Observable
import java.util.concurrent.TimeUnit

/**
 * 玩法core的实现
 */
class TemplateCoreImpl : AbstractBaseCore(), TemplateCore {

    /**
     * Last privileges received, written by getUserPrivileges(uid) responses and by
     * observableUserPrivileges pushes. It is null until the first one arrives; getUserPrivileges()
     * then returns an empty default message, and isMicOwner treats the missing ableEdit flag as
     * false.
     */
    internal var channelUserPrivileges: ChannelUserPrivileges? = null

    /**
     * Subscription to the timer built in startSendChannelUserHeartInterval; disposing it stops
     * further ticks but not a request already sent.
     */
    private var sendChannelUserHeartDisposable: Disposable? = null

    /**
     * Timer of the mic heartbeat. startMicHealthInterval treats null or disposed as "not running"
     * and only then builds a new timer.
     */
    private var micHealthDisposable: Disposable? = null

    // 麦位列表
    private var mics: MutableList<Mic> = mutableListOf()

    /**
     * In-flight heartbeat request from the latest tick of the user heartbeat timer; each tick
     * assigns the new request here.
     */
    internal var userHeartDisposable: Disposable? = null

    /**
     * In-flight request of the mic heartbeat; it is disposed before each new send, so at most one
     * is pending.
     */
    internal var micHealthRetryDisposable: Disposable? = null

    /**
     * Subscribes once to mic list pushes so that seat updates are applied for the whole life of
     * this core, even when no screen observes them. The empty onNext is enough because the work
     * happens inside the map step of observableMicListChange. Errors are only logged, and under
     * RxJava rules an error ends this subscription.
     */
    init {
        // Registers this instance with CoreManager's annotated-client mechanism, which the
        // @CoreEvent on onLeaveChannel is declared for.
        CoreManager.registerAnnotatedClient(this)
        observableMicListChange().subscribe({ }, {
            MLog.error("TemplateCoreImpl", "observableMicListChange error", it)
        })
    }

    // 麦位列表请求ID
    internal var micListRequestId = -1L

    /**
     * Ties the mic heartbeat to seat occupancy, so it runs only while the current user is found in
     * mics. It is called after every applied seat list, so taking a seat starts the heartbeat and
     * losing one stops it. Repeated calls while seated only log, because startMicHealthInterval
     * returns early when its timer is live.
     */
    internal fun checkMicHealth() {
        if (isSpeakingAllowed()) {
            startMicHealthInterval()
        } else {
            stopMicHealth()
        }
    }

    /**
     * Replaces the seat list and updates who may talk. Example: old seat uids [7, 0, 9] and new
     * [9, 12] give forbidTalking(7, true), then forbidTalking(9, false) and forbidTalking(12,
     * false). The 0 is skipped because uids of 0 or below are treated as empty seats. Seated users
     * are unmuted on every call, even if already unmuted. Last, KEY_AMUSE_UPDATE_MIC_LIST is
     * pushed through RxUtils for listeners of seat changes.
     */
    internal fun applyMicList(newMics: List<Mic>) {
        // 不在新麦序中的用户禁言
        mics.map {
            it.uid
        }.filter {
            it > 0
        }.filter {
            mic -> !newMics.map {
                it.uid
            }.filter {
                it > 0
            }.contains(mic)
        }.forEach {
            LiveManager.getInstance().forbidTalking(it, true)
        }
        // 麦上用户取消禁言
        newMics.filter {
            it.uid > 0
        }.forEach {
            LiveManager.getInstance().forbidTalking(it.uid, false)
        }

        // toMutableList makes a new list, so the later mics.clear() in onLeaveChannel does not
        // touch the list the caller passed in.
        this.mics = newMics.toMutableList()
        RxUtils.instance().push("KEY_AMUSE_UPDATE_MIC_LIST", true)
    }

    /**
     * Disposes both the timer and the in-flight request, and does nothing for fields that are
     * still null. It also runs at the start of startSendChannelUserHeartInterval, so a restart
     * does not leave two timers ticking.
     */
    override fun stopSendChannelUserHeartInterval() {
        userHeartDisposable?.dispose()
        sendChannelUserHeartDisposable?.dispose()
        MLog.info("TemplateCoreImpl", "stopSendChannelUserHeartInterval")
    }

    /**
     * Starts the mic heartbeat unless one is live, and returns the new timer or null when one was
     * already running. The period is the configured heartbeatInterval when it is above 5 seconds,
     * otherwise 30. For example, 20 gives 20 s, while 5 or 3 gives 30 s. The first tick fires at
     * 0, so one heart is sent at once.
     */
    fun startMicHealthInterval(): Disposable? {
        if (micHealthDisposable == null || micHealthDisposable?.isDisposed == true) {
            // A timer that exists but is disposed reaches this branch, and any retry request still
            // pending is cancelled before the fields are replaced.
            safeDispose(micHealthDisposable)
            safeDispose(micHealthRetryDisposable)
            // 心跳默认间隔30秒
            var time: Long = 30
            val heartbeatInterval = CoreManager.getCore(ChannelConfigApi::class.java).getChannelConfig().heartbeatInterval
            if (heartbeatInterval > 5) {
                time = heartbeatInterval.toLong()
            }
            MLog.info("TemplateCoreImpl", "startMicHealth interval time $time")
            // The timer ticks on the io scheduler. Each tick first disposes the previous heartbeat
            // request, so a response that has not arrived by the next tick is dropped.
            // sendMicHeart moves results to the main thread.
            micHealthDisposable = Observable.interval(0L, time, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .subscribe({
                    safeDispose(micHealthRetryDisposable)
                    // The user id is read at each tick, not once at start, so a change of login is
                    // picked up on the next beat.
                    micHealthRetryDisposable = sendMicHeart(CoreManager.getAuthCore().userId).subscribe(
                        {
                            MLog.info("TemplateCoreImpl", "startMicHealth send micHeart interval=$time")
                        },
                        {
                            MLog.error("TemplateCoreImpl", "sendMicHeart error", it)
                        }
                    )
                }, { error ->
                    MLog.error("TemplateCoreImpl", "checkMicHealth error", error)
                })
            return micHealthDisposable
        } else {
            MLog.info("TemplateCoreImpl", "startMicHealth interval is already start")
            return null
        }
    }

    /**
     * Also cancels an outstanding heartbeat. micHealthDisposable keeps its disposed value, which
     * startMicHealthInterval accepts as stopped.
     */
    fun stopMicHealth() {
        safeDispose(micHealthDisposable)
        safeDispose(micHealthRetryDisposable)
        MLog.info("TemplateCoreImpl", "stopMicHealth")
    }

    /**
     * Linear search over every seat, including empty ones, for the logged-in uid; true as soon as
     * one seat matches.
     */
    override fun isSpeakingAllowed(): Boolean {
        return getAllMics().any {
            it.uid == CoreManager.getAuthCore().userId
        }
    }

    /**
     * The mid sent is the index of the logged-in user in mics, not the seat's mid field, and it is
     * -1 when that user is not seated. The position always comes from the logged-in user, whatever
     * uid is passed.
     */
    fun sendMicHeart(uid: Long): Maybe<YypMicHeartResp> {
        val position = getMicIndexByUid(CoreManager.getAuthCore().userId)
        MLog.info("TemplateCoreImpl", "YypMicHeartReq uid=$uid position=$position")
        return CoreManager.getCore(PbService::class.java)
            .sendRequest(PbRequest(YypMicHeartReq.newBuilder().setUid(uid).setMid(position.toLong()).build()))
            .observeOn(AndroidSchedulers.mainThread())
            .map { it.getData<YypMicHeartResp>() }
    }

    /**
     * On leaving the channel, the seats are emptied and the mic heartbeat stops. The user
     * heartbeat from startSendChannelUserHeartInterval is not touched here.
     */
    @CoreEvent(coreClientClass = IGameVoiceClient::class)
    fun onLeaveChannel() {
        mics.clear()
        stopMicHealth()
    }

    /**
     * The map step runs once per subscriber. With the init subscription plus any outside one,
     * applyMicList and checkMicHealth therefore run once per subscriber for each push.
     */
    override fun observableMicListChange(): Flowable<YypMicListBC> {
        return CoreManager.getCore(PbService::class.java)
            .observe(YypMicListBC::class.java)
            .observeOn(AndroidSchedulers.mainThread())
            // 处理麦序列表变化
            .map {
                val bc = it.getPushObject<YypMicListBC>()
                // A push is applied when no request id is set (-1) or when its timestamp equals
                // micListRequestId. For example, with an id of 1700, a push with timestamp 1700 is
                // applied and one with 1650 is only logged. Either way the push is still emitted
                // downstream.
                val micList = micListRequestId == -1L || micListRequestId == bc.timestamp
                MLog.info(
                    "TemplateCoreImpl",
                    "observableMicListChange ${listOf(bc)} list=${bc.micList} micListRequestId=$micListRequestId micList=$micList"
                )
                if (micList) {
                    applyMicList(bc.micList)
                    checkMicHealth()
                }
                bc
            }
    }

    /**
     * Returns the banned flag of the current user's seat, or false when that user is not seated.
     * Privileges come from the cached getUserPrivileges(), and the default message before any
     * arrive has ableOpenAndCloseBanned false. A seat with mid 0 never triggers the unban.
     */
    override fun getIsChannelBanned(): Boolean {
        val currentMic = mics.firstOrNull {
            it.uid == CoreManager.getAuthCore().userId
        } ?: return false

        val channelBanned = currentMic.isBanned
        // A banned user on a seat with mid > 0 who may toggle bans sends an unban for their own
        // seat. The result is still computed from the state before that request, so this call
        // returns true even while the unban is in flight.
        if (currentMic.isBanned && currentMic.mid > 0) {
            val userPrivileges = getUserPrivileges()
            if (userPrivileges?.ableOpenAndCloseBanned == true) {
                // The subscription is not stored. Every call made while the cached seat still
                // shows banned sends another unban request.
                optMic(
                    currentMic.uid,
                    currentMic.uid,
                    currentMic.mid,
                    OptMicType.UNBANNED_MIC
                )
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                        {
                            MLog.info("TemplateCoreImpl", "unbanned mic success uid=${currentMic.uid}")
                        },
                        {
                            MLog.error("TemplateCoreImpl", "unbanned mic error uid=${currentMic.uid}", it)
                        }
                    )
            }
        }
        // True means banned.
        return channelBanned
    }

    /**
     * Only occupied seats; getAllMics also returns seats whose uid is 0 or below.
     */
    override fun getMicList(): List<Mic> {
        return getAllMics().filter {
            it.uid > 0
        }
    }

    /**
     * Returns the backing list itself behind a read-only type. applyMicList swaps in a new list,
     * so a held reference keeps the old seats, but onLeaveChannel clears the current list in
     * place.
     */
    override fun getAllMics(): List<Mic> {
        return mics
    }

    /**
     * Never returns null. Before any privileges arrive, it returns an empty message with every
     * field at its default.
     */
    override fun getUserPrivileges(): ChannelUserPrivileges {
        return channelUserPrivileges ?: ChannelUserPrivileges.newBuilder().build()
    }

    /**
     * Users with ableEdit count as owners even when not seated; otherwise holding any seat is
     * enough.
     */
    override fun isMicOwner(): Boolean {
        return if (channelUserPrivileges?.ableEdit == true) {
            true
        } else {
            isSpeakingAllowed()
        }
    }

    /**
     * The mid is the position of toUid in mics, from getMicIndexByUid, and it is -1 if the target
     * is not seated.
     */
    override fun kickFromChannel(
        fromUid: Long,
        toUid: Long,
        kickMinutes: Int
    ): Maybe<YypKickFromChannelResp> {
        return CoreManager.getCore(PbService::class.java)
            .sendRequest(PbRequest(
                YypKickFromChannelReq.newBuilder()
                    .setFromUid(fromUid)
                    .setToUid(toUid)
                    .setKickMinutes(kickMinutes)
                    .setMid(getMicIndexByUid(toUid))
                    .build()))
            .observeOn(AndroidSchedulers.mainThread())
            .map { it.getData<YypKickFromChannelResp>() }
    }

    /**
     * Restarts the user heartbeat timer with the same period rule as the mic heartbeat: the
     * configured value above 5 s, otherwise 30 s. Each tick sends the same YypMicHeartReq as the
     * mic heartbeat, so while both timers run, two hearts go out per period.
     */
    override fun startSendChannelUserHeartInterval() {
        stopSendChannelUserHeartInterval()
        // 心跳默认间隔30秒
        var time: Long = 30
        val heartbeatInterval = CoreManager.getCore(ChannelConfigApi::class.java).getChannelConfig().heartbeatInterval
        if (heartbeatInterval > 5) {
            time = heartbeatInterval.toLong()
        }
        MLog.info("TemplateCoreImpl", "startSendChannelUserHeartInterval interval time $time")
        sendChannelUserHeartDisposable = Observable.interval(0L, time, TimeUnit.SECONDS)
            .subscribeOn(Schedulers.io())
            .subscribe({
                // Each tick replaces this field with the new request, and
                // stopSendChannelUserHeartInterval disposes only the latest one.
                userHeartDisposable = sendMicHeart(CoreManager.getAuthCore().userId).subscribe(
                    {
                        MLog.info("TemplateCoreImpl", "sendMicHeartInterval send mic heart success interval=$time")
                    },
                    {
                        MLog.error("TemplateCoreImpl", "startSendChannelUserHeartInterval error", it)
                    })
            }, {
                MLog.error("TemplateCoreImpl", "startSendChannelUserHeartInterval error", it)
            })
    }

    /**
     * Maps the boolean to BannedStatus YES or NO. The sender is always the logged-in user, and uid
     * is the target.
     */
    override fun setChannelBanned(uid: Long, banned: Boolean): Maybe<YypChannelBannedResp> {
        val bannedStatus: BannedStatus = if (banned) {
            BannedStatus.YES
        } else {
            BannedStatus.NO
        }
        return CoreManager.getCore(PbService::class.java)
            .sendRequest(PbRequest(
                YypChannelBannedReq.newBuilder()
                    .setFromUid(CoreManager.getAuthCore().userId)
                    .setToUid(uid)
                    .setBannedStatus(bannedStatus).build()))
            .observeOn(AndroidSchedulers.mainThread())
            .map { it.getData<YypChannelBannedResp>() }
    }

    /**
     * Turns each admin-change push into its message and delivers it on the main thread; no local
     * state changes.
     */
    override fun observableOptChannelAdmin(): Flowable<YypOptChannelAdminBC> {
        return CoreManager.getCore(PbService::class.java)
            .observe(YypOptChannelAdminBC::class.java)
            .observeOn(AndroidSchedulers.mainThread())
            .map { it.getPushObject<YypOptChannelAdminBC>() }
    }

    /**
     * Every emission also overwrites channelUserPrivileges, so pushes refresh getUserPrivileges()
     * only while something subscribes to this stream.
     */
    override fun observableUserPrivileges(): Flowable<ChannelUserPrivileges> {
        return CoreManager.getCore(PbService::class.java)
            .observe(YypChannelUserPrivilegesBC::class.java)
            .observeOn(AndroidSchedulers.mainThread())
            .map {
                val privileges = it.getPushObject<YypChannelUserPrivilegesBC>().channelUserPrivileges
                channelUserPrivileges = privileges
                privileges
            }
    }

    /**
     * Forwards the occupied seats (uid above 0), as ChannelUserInfo, to the heart guard service
     * only while a game runs; otherwise it does nothing.
     */
    override fun syncMicSeats() {
        if (CoreManager.getGameVoiceCore().heartGuardService.isGameRunning) {
            CoreManager.getGameVoiceCore().heartGuardService.updateMicSeats(
                getAllMics().filter { it.uid > 0 }.map { ChannelUserInfo(it) })
        }
    }

    /**
     * Compares the raw int play type from the channel config with the argument.
     */
    override fun isPlayType(playType: Int): Boolean {
        return CoreManager.getCore(ChannelConfigApi::class.java).getChannelConfig().playType == playType
    }

    /**
     * Fetches the seat list and applies it without the micListRequestId check used for pushes. The
     * seats and heartbeat change only once a caller subscribes and the response arrives.
     */
    override fun getChannelMicList(uid: Long): Maybe<YypGetChannelMicListResp> {
        return CoreManager.getCore(PbService::class.java)
            .sendRequest(PbRequest(YypGetChannelMicListReq.newBuilder().setUid(uid).build()))
            .observeOn(AndroidSchedulers.mainThread())
            .map {
                val resp = it.getData<YypGetChannelMicListResp>()
                applyMicList(resp.micList)
                checkMicHealth()
                resp
            }
    }

    /**
     * Seat operation pushes are passed through as messages on the main thread, with no change to
     * mics.
     */
    override fun observableOptMicBc(): Flowable<YypOptMicBC> {
        return CoreManager.getCore(PbService::class.java)
            .observe(YypOptMicBC::class.java)
            .observeOn(AndroidSchedulers.mainThread())
            .map { it.getPushObject<YypOptMicBC>() }
    }

    /**
     * Sends one seat operation; getIsChannelBanned uses it with UNBANNED_MIC on the user's own
     * seat.
     */
    override fun optMic(
        fromUid: Long,
        toUid: Long,
        mid: Int,
        optMicType: OptMicType
    ): Maybe<YypOptMicResp> {
        return CoreManager.getCore(PbService::class.java)
            .sendRequest(
                PbRequest(
                    YypOptMicReq.newBuilder()
                        .setFromUid(fromUid)
                        .setToUid(toUid)
                        .setMid(mid)
                        .setOptMicType(optMicType)
                        .build()
                )
            )
            .observeOn(AndroidSchedulers.mainThread())
            .map { it.getData<YypOptMicResp>() }
    }

    /**
     * Matches the seat's mid field, unlike getMicIndexByUid, which returns a list position.
     * Returns null when no seat has that mid.
     */
    override fun getMicByIndex(mid: Int): Mic? {
        return mics.firstOrNull {
            it.mid == mid
        }
    }

    /**
     * Channel user count pushes, unwrapped and delivered on the main thread.
     */
    override fun observableChannelUserCount(): Flowable<YypChannelUserCountBC> {
        return CoreManager.getCore(PbService::class.java)
            .observe(YypChannelUserCountBC::class.java)
            .observeOn(AndroidSchedulers.mainThread())
            .map { it.getPushObject<YypChannelUserCountBC>() }
    }

    /**
     * Requests the banned status for uid and returns the typed response on the main thread.
     */
    override fun reqChannelBannedText(uid: Long): Maybe<YypChannelBannedStatusResp> {
        return CoreManager.getCore(PbService::class.java)
            .sendRequest(PbRequest(YypChannelBannedStatusReq.newBuilder().setUid(uid).build()))
            .observeOn(AndroidSchedulers.mainThread())
            .map { it.getData<YypChannelBannedStatusResp>() }
    }

    /**
     * Ban status pushes, unwrapped on the main thread without touching the seat list.
     */
    override fun observableChannelBannedStatus(): Flowable<YypChannelBannedStatusBC> {
        return CoreManager.getCore(PbService::class.java)
            .observe(YypChannelBannedStatusBC::class.java)
            .observeOn(AndroidSchedulers.mainThread())
            .map { it.getPushObject<YypChannelBannedStatusBC>() }
    }

    /**
     * 通过uid查找麦位
     */
    override fun getMicByUid(uid: Long): Mic? {
        // Returns the first match; with uid 0 that is the first seat whose uid is 0.
        return mics.firstOrNull {
            it.uid == uid
        }
    }

    /**
     * The request carries only the current top sid from the game voice core.
     */
    override fun getChannelAdminList(uid: Long): Maybe<YypGetChannelAdminListResp> {
        return CoreManager.getCore(PbService::class.java)
            .sendRequest(PbRequest(YypGetChannelAdminListReq.newBuilder().setTopSid(CoreManager.getGameVoiceCore().currentTopSid).build()))
            .observeOn(AndroidSchedulers.mainThread())
            .map { it.getData<YypGetChannelAdminListResp>() }
    }

    /**
     * Builds the page parameters from pageNum and pageSize and asks for users of the given type;
     * the raw response is returned.
     */
    override fun getDownMicChannelUserList(
        uid: Long,
        pageNum: Int,
        pageSize: Int,
        channelUserType: ChannelUserType
    ): Maybe<YypGetDownMicChannelUserListResp> {
        return CoreManager.getCore(PbService::class.java)
            .sendRequest(
                PbRequest(
                    YypGetDownMicChannelUserListReq.newBuilder()
                        .setUid(uid)
                        .setPageParam(PageParam.newBuilder().setPageNum(pageNum).setPageSize(pageSize).build())
                        .setChannelUserType(channelUserType)
                        .build()
                )
            )
            .observeOn(AndroidSchedulers.mainThread())
            .map { it.getData<YypGetDownMicChannelUserListResp>() }
    }

    /**
     * Fetches privileges for uid, and the response replaces the single cached value that
     * isMicOwner and getIsChannelBanned read.
     */
    override fun getUserPrivileges(uid: Long): Maybe<ChannelUserPrivileges> {
        return CoreManager.getCore(PbService::class.java)
            .sendRequest(PbRequest(
                YypGetChannelUserPrivilegesReq.newBuilder()
                    .setUid(uid)
                    .build()))
            .observeOn(AndroidSchedulers.mainThread())
            .map {
                val privileges = it.getData<YypGetChannelUserPrivilegesResp>().channelUserPrivileges
                channelUserPrivileges = privileges
                privileges
            }
    }

    /**
     * Returns the list position of the first seat with this uid, or -1 when there is none; this is
     * not the seat's mid.
     */
    override fun getMicIndexByUid(uid: Long): Int {
        return mics.indexOfFirst {
            it.uid == uid
        }
    }

    /**
     * Builds the recipient list in this order: the current user if userId is above 0, the seated
     * owner (roleId 255), the other seated users in seat order, then the other online users, each
     * uid once. A sentinel entry always ends the list. Example: current user 5, seats 3 (roleId
     * 255), 5 and 8, online users 8 and 11 give [5, 3, 8, 11, sentinel].
     */
    override fun filterUsers(
        curUserInfo: ChannelUserInfo,
        pagerType: IPropCore.PropPagerType
    ): MutableList<ChannelUserInfo> {
        // 麦位用户
        val filterData = mutableListOf<ChannelUserInfo>()
        val myMic = getAllMics().filter {
            it.uid > 0
        }
        val owner = myMic.firstOrNull {
            it.roleId == 255
        }
        if (curUserInfo.userId > 0) {
            filterData.add(curUserInfo)
        }
        // 房主补上
        owner?.let {
            // Duplicates are found by userId against everything added so far.
            if (!filterData.map { it.userId }.contains(it.uid)) {
                filterData.add(ChannelUserInfo(it))
            }
        }
        myMic.filter {
            !filterData.map { it.userId }.contains(it.uid)
        }.forEach {
            filterData.add(ChannelUserInfo(it))
        }
        // 频道内其他用户
        CoreManager.getCore(IChannelUserManager::class.java).getAllOnlineUsers()?.let {
            val temp = it.filter {
                !filterData.map { chn -> chn.userId }.contains(it.userId)
            }
            temp.forEach {
                filterData.add(it)
            }
        }
        // The sentinel has userId 0 and the label "查看更多", and it is appended even when no users
        // were found.
        val more = ChannelUserInfo()
        more.userId = 0
        more.name = "查看更多"
        filterData.add(more)

        return filterData
    }

    /**
     * Paged channel user query for one user type; the raw response is returned on the main thread.
     */
    override fun getChannelUserList(
        uid: Long,
        pageNum: Int,
        pageSize: Int,
        channelUserType: ChannelUserType
    ): Maybe<YypGetChannelUserListResp> {
        return CoreManager.getCore(PbService::class.java)
            .sendRequest(
                PbRequest(
                    YypGetChannelUserListReq.newBuilder()
                        .setUid(uid)
                        .setPageParam(PageParam.newBuilder().setPageNum(pageNum).setPageSize(pageSize).build())
                        .setChannelUserType(channelUserType).build()))
            .observeOn(AndroidSchedulers.mainThread())
            .map { it.getData<YypGetChannelUserListResp>() }
    }

    /**
     * The request carries only uid.
     */
    override fun getBriefChannelUserInfo(
        uid: Long,
        targetUid: Long,
        userType: ChannelUserType
    ): Maybe<YypGetBriefChannelUserInfoResp> {
        return CoreManager.getCore(PbService::class.java)
            .sendRequest(PbRequest(YypGetBriefChannelUserInfoReq.newBuilder().setUid(uid).build()))
            .observeOn(AndroidSchedulers.mainThread())
            .map { it.getData<YypGetBriefChannelUserInfoResp>() }
    }

    /**
     * The current top sid is added to the request, and only the user list is returned from the
     * response.
     */
    override fun getChannelNoAdminUserList(
        uid: Long,
        pageNum: Int,
        pageSize: Int,
        userType: Int
    ): Maybe<List<ChannelUser>> {
        return CoreManager.getCore(PbService::class.java)
            .sendRequest(
                PbRequest(
                    YypGetChannelNoAdminUserListReq.newBuilder().setUid(uid)
                        .setTopSid(CoreManager.getGameVoiceCore().currentTopSid)
                        .setPageParam(PageParam.newBuilder().setPageNum(pageNum).setPageSize(pageSize).build())
                        .setChannelUserType(userType)
                        .build()))
            .observeOn(AndroidSchedulers.mainThread())
            .map { it.getData<YypGetChannelNoAdminUserListResp>().channelUserList }
    }

    /**
     * The current top sid is added, so the admin change applies to the channel the game voice core
     * is in.
     */
    override fun optChannelAdmin(
        fromUid: Long,
        toUid: Long,
        optAdminType: OptAdminType
    ): Maybe<YypOptChannelAdminResp> {
        return CoreManager.getCore(PbService::class.java)
            .sendRequest(
                PbRequest(
                    YypOptChannelAdminReq.newBuilder()
                        .setFromUid(fromUid)
                        .setToUid(toUid)
                        .setTopSid(CoreManager.getGameVoiceCore().currentTopSid)
                        .setOptAdminType(optAdminType).build()))
            .observeOn(AndroidSchedulers.mainThread())
            .map { it.getData<YypOptChannelAdminResp>() }
    }

    /**
     * Asks to switch the play type, and returns the response on the main thread without updating
     * the config read by isPlayType.
     */
    override fun switchPlay(uid: Long, playType: PlayType): Maybe<YypSwitchPlayResp> {
        return CoreManager.getCore(PbService::class.java)
            .sendRequest(PbRequest(YypSwitchPlayReq.newBuilder().setUid(uid).setPlayType(playType).build()))
            .observeOn(AndroidSchedulers.mainThread())
            .map { it.getData<YypSwitchPlayResp>() }
    }

    companion object
}
