/*
 * Keeps the current user's valued-user tag and contract sid, caches other users' tags, and fetches
 * recommended valued users. Construction starts a request for the own tag. Its result flows
 * through CurrentTagResponseMapper into currentTag and contractSid and is then pushed on the
 * update key. observeCurrentUserTag serves the held tag, or restarts that request and waits on the
 * key. Tag notices fill both caches, and a timer, started only when the time check passes, repeats
 * the own tag request. Logout clears the own tag and contract sid.
 */
package com.garvato.business.user.valueuser

import android.util.LruCache
import com.yy.mobile.util.RxUtils
import com.yy.mobile.util.TimeUtils
import com.yy.mobile.util.ext.safeDispose
import com.yy.mobile.util.json.JsonParser
import com.yy.mobile.util.log.MLog
import com.yy.mobile.util.retry.RetryHandler
import com.yy.mobilevoice.common.proto.recommend.YypRecommend.PbValuableUserRecommendListReq
import com.yy.mobilevoice.common.proto.recommend.YypRecommend.PbValuableUserTagNotice
import com.yy.mobilevoice.common.proto.recommend.YypRecommend.PbValuableUserTypeReq
import com.yy.mobilevoice.common.proto.recommend.YypRecommend.RecommendValuableUser
import com.yy.mobilevoice.common.proto.recommend.YypRecommend.ValuableTag
import com.yy.mobilevoice.common.proto.recommend.YypRecommend.ValuableUserEvent
import com.garvato.business.auth.IAuthClient
import com.garvato.business.auth.IAuthCore
import com.garvato.business.ent.pb.PbService
import com.garvato.business.ent.pb.codec.PbRequest
import com.garvato.common.core.CoreClientBase
import com.garvato.common.core.CoreClientListener
import com.garvato.common.core.CoreManager
import io.reactivex.Flowable
import io.reactivex.Maybe
import io.reactivex.MaybeEmitter
import io.reactivex.MaybeOnSubscribe
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.LinkedList
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean

class ValuedUserCoreImp : CoreClientBase(), ValuedUserCore {

    // 订阅完成tag的消息
    internal var countdownDisposable: Disposable? = null

    // 倒计时
    private var timerDisposable: Disposable? = null
    /**
     * Holds the pending tag lookup for the last reported event; each onValuableUserEvent call
     * disposes and replaces it.
     */
    private var eventDisposable: Disposable? = null

    // 缓存的个人tag
    internal val tagCache = LruCache<Long, ValuableTag>(500)
    /**
     * tagCache holds up to 500 entries and backs fetchUserValueTag, while this one holds up to 100
     * and backs getUserValueTag. TagNoticeMapper writes each entry to both, so an entry can leave
     * this smaller cache first.
     */
    internal val smallTagCache = LruCache<Long, ValuableTag>(100)

    // 当前自己的tag
    internal var currentTag: ValuableTag? = null

    // 推荐的大户列表
    override val recommendUsers = LinkedList<RecommendValuableUser>()

    // 基础数据
    internal var contractSid: Long = -1L
    /**
     * True while the timer is stopped. Ticks that arrive while it is set are filtered out and do
     * not count toward the 12.
     */
    internal val timerPaused = AtomicBoolean(false)
    // userId is read from the auth core on each access, so a later login under another account
    // updates it.
    val userId: Long
        get() = CoreManager.getAuthCore().userId

    init {
        // The own tag request starts on every construction, whatever the time check gives; the
        // timer only adds repeated requests.
        countdownDisposable = subscribeValueTagUpdates()
        // startTimer is called only here, so an instance built outside this window never runs the
        // timer.
        if (TimeUtils.checkTimeInPeriod(9 * 60, 10 * 60)) {
            // 时间在大于9小时且小于10小时时,开启定时器
            MLog.info(
                "ValuedUserCoreImp",
                "Current time is in update zone, start timer"
            )
            startTimer()
        }
        // Registration routes auth callbacks such as onLoginStateChange to this instance.
        CoreManager.registerAnnotatedClient(this)
    }

    @CoreClientListener(coreClientClass = IAuthClient::class)
    fun onLoginStateChange(state: IAuthCore.LoginState) {
        // Only NotLogin clears state, and the caches and recommendUsers are kept. The next
        // observeCurrentUserTag call finds currentTag null and requests it again.
        if (state == IAuthCore.LoginState.NotLogin) {
            MLog.info("ValuedUserCoreImp", "onLoginOut...")
            currentTag = null
            contractSid = -1
        }
    }

    /**
     * 订阅当前user的tag
     */
    override fun observeCurrentUserTag(): Maybe<ValuableTag> {
        // currentTag is read once, so the value emitted is the one that passed the null check.
        val tag = currentTag
        return when {
            tag != null -> {
                Maybe.create(object : MaybeOnSubscribe<ValuableTag> {
                    override fun subscribe(emitter: MaybeEmitter<ValuableTag>) {
                        emitter.onSuccess(tag)
                    }
                })
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
            }
            else -> {
                // With no tag held, this restarts the request and waits up to 3 seconds for the
                // next push on the update key.
                waitForTagUpdate()
            }
        }
    }

    /**
     * 接口转换使用的UserTagExt
     */
    override fun getValuedUserText(): String = when {
        // Produces JSON of the icon and type value. An empty string is returned both when no tag
        // is held and when toJson gives null.
        currentTag != null -> JsonParser.toJson(
            UserTagExt(
                currentTag!!.valuableIcon,
                currentTag!!.valuableTypeValue
            )
        ) ?: ""
        else -> ""
    }

    /**
     * 设置推荐的user列表
     */
    fun setRecommendUsers(users: List<RecommendValuableUser>) {
        // The contents are replaced as a whole, so an empty list clears them.
        this.recommendUsers.clear()
        this.recommendUsers.addAll(users)
    }

    /**
     * 是否是valuedUser,这个没有网络请求,立马返回
     */
    override val isValuedUser get() = contractSid != -1L

    /**
     * 是否是valuedUser,后续还有网络请求走缓存
     */
    override fun observeValuedUserState() = observeCurrentUserTag().map(HasContractSidFilter(this))

    /**
     * 获取其他用户的value tag
     */
    override fun getUserValueTag(uid: Long): ValuableTag? = smallTagCache.get(uid)

    /**
     * 获取其他用户的value tag
     */
    override fun fetchUserValueTag(uid: Long): Maybe<ValuableTag> = when (val tag = tagCache[uid]) {
        // On a miss in tagCache the tag is requested over the network, with RetryHandler given a
        // count of 3. On a hit the cached tag is emitted without a request.
        null -> CoreManager.getCore(PbService::class.java)
            .requestWithDefaultTimeout(
                PbRequest(
                    PbValuableUserTypeReq.newBuilder().setUid(uid).build()
                )
            )
            .map(UserValueTagNetMapper(this, uid))
            .retryWhen(RetryHandler(3, "ValuedUserCoreImp"))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
        else -> Maybe.create(object : MaybeOnSubscribe<ValuableTag> {
            override fun subscribe(emitter: MaybeEmitter<ValuableTag>) {
                MLog.info(
                    "ValuedUserCoreImp",
                    "fetchUserValueTag uid: $uid,  cache tag: $tag"
                )
                emitter.onSuccess(tag)
            }
        })
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
    }

    /**
     * 订阅其它用户的value tag
     */
    override fun observeValueTagMap(): Flowable<Map<Long, ValuableTag>> {
        // Each subscriber gets the notices mapped through TagNoticeMapper, so the caches are
        // updated only while something is subscribed.
        return CoreManager.getCore(PbService::class.java)
            .observe(PbValuableUserTagNotice::class.java)
            .map(TagNoticeMapper(this))
    }

    /**
     * 请求本人Tag
     */
    override fun subscribeValueTagUpdates(): Disposable {
        // Uses the current auth userId.
        return CoreManager.getCore(PbService::class.java)
            .requestWithDefaultTimeout(
                PbRequest(
                    PbValuableUserTypeReq.newBuilder().setUid(CoreManager.getAuthCore().userId)
                        .build()
                )
            )
            .map(CurrentTagResponseMapper(this))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe(CurrentTagUpdateConsumer(this), CurrentTagFetchErrorConsumer)
    }

    /**
     * 请求推荐的大户列表
     */
    override fun fetchRecommendValuableUsers(
        uid: Long,
        sid: Long,
        ssid: Long
    ): Maybe<List<RecommendValuableUser>> =
        CoreManager.getCore(PbService::class.java)
            .requestWithDefaultTimeout(
                PbRequest(
                    PbValuableUserRecommendListReq.newBuilder().setUid(uid).setSid(sid)
                        .setSsid(ssid).build()
                )
            )
            .map(PbValuableUserRecommendListMapper)
            .map(RecommendListMapper(this))
            .retryWhen(RetryHandler(3, "ValuedUserCoreImp"))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())

    /**
     * Each new event disposes the previous pending lookup. If the tag is still unknown, only the
     * latest event is reported once it arrives.
     */
    override fun onValuableUserEvent(event: ValuableUserEvent) {
        eventDisposable?.safeDispose()
        eventDisposable = observeCurrentUserTag()
            .subscribe(ChannelEventReporter(event), ChannelEventErrorLogger)
    }

    /**
     * 等待本人Tag更新
     */
    private fun waitForTagUpdate(): Maybe<ValuableTag> {
        // Restarting here means the awaited push comes from a fresh response or, on failure, from
        // the default tag that CurrentTagFetchErrorConsumer pushes.
        countdownDisposable?.safeDispose()
        countdownDisposable = subscribeValueTagUpdates()
        // The Maybe errors if no push arrives within 3 seconds, and firstElement keeps only the
        // first tag pushed.
        return RxUtils.instance().addObserver<ValuableTag>("KEY_UPDATE_VALUE_TAG")
            .timeout(3, TimeUnit.SECONDS)
            .firstElement()
    }

    /**
     * 开启10分钟时钟,但只执行12次
     */
    private fun startTimer() {
        // stopTimer disposes any earlier timer first. The flag is then cleared so the new
        // interval's ticks pass the filter.
        stopTimer()
        timerPaused.set(false)
        // The first tick fires at once and later ones every 10 minutes. With no pause, the 12
        // ticks span 0 to 110 minutes, and each one restarts the own tag request.
        timerDisposable = Observable.interval(0L, 10L, TimeUnit.MINUTES)
            .filter { !timerPaused.get() }
            .take(12)
            .map(RemainingTicksMapper)
            .subscribe(CountdownTickConsumer(this), CountdownErrorConsumer)
    }

    /**
     * 停止计时时钟
     */
    private fun stopTimer() {
        // The flag is set before disposing, so a tick racing with disposal is dropped by the
        // filter.
        timerPaused.set(true)
        timerDisposable?.safeDispose()
        MLog.info("ValuedUserCoreImp", "Stop timer")
    }

}
