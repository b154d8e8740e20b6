/*
 * Drives the amuse-template seat view. One-shot requests (mic list, brief user list, mute and
 * unmute, kick, ban, action sheet) go through TemplateCore and other cores. Long-lived listeners
 * registered by observableAmuseChannelBc, observableOptMicBc and observerChannelUserChange push
 * broadcasts into the same IView methods. Every stream is composed with
 * bindUntilEvent(ON_DESTROY), so all subscriptions end together when the bound lifecycle is
 * destroyed. Mic-list updates, whether fetched or broadcast, are converted with toAmuseSeatModels
 * and are always followed by updateUpDownMicBtnState, which pushes the on-mic button state through
 * RxUtils.
 */
package com.yy.mobile.ui.gamevoice.template.amuse.presenter

import android.annotation.SuppressLint
import android.text.TextUtils
import androidx.lifecycle.Lifecycle
import com.yy.mobile.RxBus
import com.yy.mobile.ui.base.mvp.BasePresenter
import com.yy.mobile.ui.base.mvp.IBaseModel
import com.yy.mobile.ui.gamevoice.template.amuse.model.AmuseActionSheetModel
import com.yy.mobile.ui.utils.ext.toAmuseSeatModels
import com.yy.mobile.util.RxUtils
import com.yy.mobile.util.log.MLog
import com.yy.mobilevoice.common.proto.YypTemplateMic
import com.yy.mobilevoice.common.proto.YypTemplatePlay
import com.yy.mobilevoice.common.proto.YypTemplateUser
import com.yy.mobilevoice.common.proto.noble.YypNoble
import com.garvato.business.channel.ChannelUserInfo
import com.garvato.business.channel.event.ChannelIdEvent
import com.garvato.business.ent.pb.PbService
import com.garvato.business.follow.IAttentionService
import com.garvato.business.gamevoice.IChannelUserManager
import com.garvato.business.revenue.UsedMultipleResponse
import com.garvato.business.template.TemplateCore
import com.garvato.business.user.valueuser.ValuedUserCore
import com.garvato.business.user.vipcard.UserVipCardClient
import com.garvato.common.core.CoreManager
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.BiFunction
import io.reactivex.schedulers.Schedulers

/**
 * This top-level TAG and the companion TAG hold the same text, so log lines carry the same tag
 * whichever one a call resolves to.
 */
private const val TAG = "ChannelAmuseSeatPresenter"

class ChannelAmuseSeatPresenter(view: ChannelAmuseSeatContract.IView) : BasePresenter<ChannelAmuseSeatContract.IView, IBaseModel?>(), ChannelAmuseSeatContract.IPresenter {

    companion object {
        private const val TAG = "ChannelAmuseSeatPresenter"
    }

    /**
     * No model layer is used; every request goes straight to the cores through CoreManager.
     */
    override fun createModel(): IBaseModel? {
        return null
    }



    /**
     * The view is bound before any method can run, because every result handler reads getView().
     */
    init {
        bindView(view)
        CoreManager.registerAnnotatedClient(this)
    }

    /**
     * Pushes a K_ON_MIC_STATUS value only when isPlayType(1) holds: 4 if speaking is allowed, 2
     * if not. Otherwise nothing is pushed, and the previous button state stays.
     */
    private fun updateUpDownMicBtnState() {
        val templateCore = CoreManager.getCore(TemplateCore::class.java)
        if (templateCore.isPlayType(1)) {
            RxUtils.instance().push(
                "K_ON_MIC_STATUS",
                if (templateCore.isSpeakingAllowed()) 4 else 2)
        }
    }

    /**
     * 禁言/解除禁言用户 banned : 禁言    not banned : 解除禁言
     * @param banned 是否禁言
     */
    override fun bannedText(uid: Long, banned: Boolean) {
        // The view is told the uid echoed in the response (optUid) together with the requested
        // flag. On failure only a toast with the error message is shown, and the view's ban state
        // is left as it was.
        CoreManager.getCore(TemplateCore::class.java).setChannelBanned(uid, banned)
                .compose(bindUntilEvent(Lifecycle.Event.ON_DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    getView()?.handleBandResp(it.optUid, banned)
                    MLog.info(TAG,"bannedText[]  success,$it,uid = $uid,banned = $banned")
                }, {
                    getView()?.toast(it.message.toString())
                    MLog.error(TAG,"bannedText[] error,${it.message},uid = $uid,banned = $banned")
                })
    }

    override fun getBriefChannelUserInfoList() {
        val userId = CoreManager.getAuthCore().userId
        val channelId = CoreManager.getGameVoiceCore().currentTopSid
        val userType = YypTemplateUser.ChannelUserType.ALL // 全部用户
        CoreManager.getCore(TemplateCore::class.java).getBriefChannelUserInfo(userId, channelId, userType)
                .compose(bindUntilEvent(Lifecycle.Event.ON_DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    MLog.info(TAG,"getBriefChannelUserInfoList[]  success,${it.toString()}")
                    // userCount fills the position argument, and each proto entry is wrapped in a
                    // ChannelUserInfo. A response with an empty list still reports its count.
                    getView()?.updateBriefChannelUserInfoList(it.userCount, it.channelUserList.map { ChannelUserInfo(it) }.toMutableList())
                }, {
                    MLog.error(TAG,"getBriefChannelUserInfoList[] error,${it.message}")
                })
    }

    override fun getChannelMicList() {
        // doOnSubscribe runs on the thread that calls this method, not through observeOn, so the
        // cached-list update and the button push happen on the caller's thread.
        CoreManager.getCore(TemplateCore::class.java).getChannelMicList(CoreManager.getAuthCore().userId)
                .compose(bindUntilEvent(Lifecycle.Event.ON_DESTROY))
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe {
                    // doOnSubscribe runs before the request result arrives, so the view first
                    // shows the cached mic list (getAllMics) and then gets the fresh list in the
                    // subscribe block. The view is therefore updated twice per call.
                    val micList = CoreManager.getCore(TemplateCore::class.java).getAllMics().toAmuseSeatModels()
                    getView()?.updateChannelMicList(micList)
                    updateUpDownMicBtnState()
                }
                .map { it.micList.toAmuseSeatModels() }
                .subscribe({
                    getView()?.updateChannelMicList(it)
                    updateUpDownMicBtnState()
                }, {
                    // On failure the cached list from doOnSubscribe stays on screen and only a log
                    // line is written.
                    MLog.error(TAG,"getChannelMicList[] err:${it.message}")
                })
    }

    override fun kickChannel(uid: Long, mins: Int) {
        // mins is forwarded unchanged as the third argument of kickFromChannel, after the caller's
        // own uid and the target uid.
        CoreManager.getCore(TemplateCore::class.java).kickFromChannel(CoreManager.getAuthCore().userId, uid, mins)
                .compose(bindUntilEvent(Lifecycle.Event.ON_DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    MLog.info(TAG,"kickChannel[]  success,$it,uid = $uid,mins = $mins")
                    getView()?.toast("请离成功")
                }, {

                    getView()?.toast(it.message.toString())
                    MLog.error(TAG,"kickChannel[] error,${it.message},uid = $uid,mins = $mins")
                })
    }

    /**
     * Registers nine independent listeners, and each call adds a full new set, so calling this
     * twice delivers every broadcast twice. The mic-list chain and the UsedMultipleResponse chain
     * have no observeOn, so they deliver on the thread the source emits on.
     */
    @SuppressLint("CheckResult")
    override fun observableAmuseChannelBc() {
        CoreManager.getCore(TemplateCore::class.java)
                .observableMicListChange()
                .compose(bindUntilEvent(Lifecycle.Event.ON_DESTROY))
                .map { it.micList.toAmuseSeatModels() }
                .subscribe({
                    getView()?.updateChannelMicList(it)
                    updateUpDownMicBtnState()
                    MLog.info(TAG,"observableMicBc receive mic size ${it?.size}")
                }, {
                    MLog.info(TAG,"observableMicBc err $it")
                })

        CoreManager.getCore(IChannelUserManager::class.java)
                .observeOnlineUids()
                .compose(bindUntilEvent(Lifecycle.Event.ON_DESTROY))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ speakers ->
                    MLog.info(TAG, "registerSpeakUsers[] accept speakers = $speakers")
                    // The online uid collection from IChannelUserManager is what the view receives
                    // as the speaker list.
                    getView()?.updateSeatSpeakers(speakers)
                }) { e -> MLog.error(TAG, "registerSpeakUsers[] error = $e") }

        CoreManager.getCore(TemplateCore::class.java)
                .observableOptChannelAdmin()
                .compose(bindUntilEvent(Lifecycle.Event.ON_DESTROY))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ optMicBc ->
                    optMicBc.msg?.run {
                        getView()?.toast(this)
                    }
                    MLog.info(TAG,"observableOptChannelAdminBc ${optMicBc.msg}")
                }, {
                    MLog.error(TAG,"listenSpeakerChange failed.", it)
                })

        CoreManager.getCore(PbService::class.java)
                .observe(YypNoble.PbUserVipCardsNotice::class.java)
                .compose(bindUntilEvent(Lifecycle.Event.ON_DESTROY))
                .observeOn(AndroidSchedulers.mainThread())
                .map { it.getPushObject<YypNoble.PbUserVipCardsNotice>() }
                .subscribe {

                    // Only the first map entry is read, and roomId is resolved with that entry's
                    // card as receiver. The inner it is still the whole notice, because run
                    // provides no it. So the full map is cached in UserVipCardClient and sent to
                    // the view, all under the first card's roomId. An empty map does nothing.
                    val userVipCardMap = it.userVipCardMapMap
                    if (userVipCardMap.isNotEmpty()) {
                        val nextValue = userVipCardMap.entries.iterator().next()
                        nextValue?.run {
                            val value = this.value
                            value?.run {
                                CoreManager.getCore(UserVipCardClient::class.java)
                                    .putVipCards(roomId, it.userVipCardMapMap)
                                getView()?.updateVipCards(roomId, userVipCardMap)
                            }
                        }
                    }
                }

        // The vip card refresh below runs for each posted event. Events for a channel other than
        // the current sub channel are ignored.
        RxBus.getDefault().register<ChannelIdEvent>(ChannelIdEvent::class.java)
                .compose(bindUntilEvent(Lifecycle.Event.ON_DESTROY))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { channelSeatUpdateVipCardEvent ->
                    if (channelSeatUpdateVipCardEvent.channelId == CoreManager.getGameVoiceCore().currentTopSid) {
                        getView()?.updateVipCards(channelSeatUpdateVipCardEvent.channelId, null)
                    }
                }

        // Only true states pass. Each true value starts another observeValueTagMap subscription
        // alongside the earlier ones, and all of them end at ON_DESTROY. After two true values,
        // each tag map therefore reaches the view twice.
        CoreManager.getCore(ValuedUserCore::class.java).observeValuedUserState()
                .compose(bindUntilEvent(Lifecycle.Event.ON_DESTROY))
                .observeOn(AndroidSchedulers.mainThread())
                .filter { it }
                .subscribe({ _ ->
                    CoreManager.getCore(ValuedUserCore::class.java).observeValueTagMap()
                            .compose(bindUntilEvent(Lifecycle.Event.ON_DESTROY))
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe({
                                getView()?.updateValuedUserTag(it)
                            })
                }, {
                    MLog.info(TAG,"Request isInWhiteList error :", it.message)
                })

        // Only true values reach reOpenMic; false posts on this key are dropped.
        RxUtils.instance().addObserver<Boolean>("KEY_AMUSE_RE_OPEN_MIC")
                .compose(bindUntilEvent(Lifecycle.Event.ON_DESTROY))
                .observeOn(AndroidSchedulers.mainThread())
                .filter { it }
                .subscribe({ _ ->
                    MLog.info(TAG,"receive KEY_AMUSE_RE_OPEN_MIC suc ")
                    getView()?.reOpenMic()
                }, {
                    MLog.info(TAG,"receive KEY_AMUSE_RE_OPEN_MIC error :", it.message)
                })
        // Like the ChannelIdEvent chain, the gift animation runs for each posted response.
        // subscribeOn picks where the bus registration happens, not where events are delivered.
        RxBus.getDefault().register(UsedMultipleResponse::class.java)
            .compose(bindUntilEvent(Lifecycle.Event.ON_DESTROY))
            .subscribeOn(AndroidSchedulers.mainThread())
            .subscribe {
                it?.run {
                    recverInfos?.let { infos ->
                        for (info in infos) {
                            // Receivers with a uid of 0 or below are skipped. For the rest, the
                            // mic index is looked up at delivery time and passed to the view as
                            // returned, together with the response's propUrl.
                            if (info.uid > 0) {
                                CoreManager.getCore(TemplateCore::class.java).getMicIndexByUid(info.uid).apply {
                                    getView()?.showReceivedGiftAnimation(this, propUrl)
                                }
                            }
                        }
                    }
                }
            }
        // Any value posted on this key triggers a refill. Mic entries with an empty userName or
        // headUrl are collected, fetched in one fetchUserInfoList call and bound by mic index.
        // Example: mics held by uids 7 (name and avatar set) and 9 (empty headUrl) give uidList
        // [9]. Errors on the key stream itself are ignored.
        RxUtils.instance().addObserver<Any>("KEY_AMUSE_UPDATE_MIC_LIST")
                .compose(bindUntilEvent(Lifecycle.Event.ON_DESTROY))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    CoreManager.getCore(TemplateCore::class.java).getMicList().run {
                        val lackOfAvatar = filter { TextUtils.isEmpty(it.userName) || TextUtils.isEmpty(it.headUrl) }
                        if (lackOfAvatar.isNotEmpty()) {
                            val uidList = lackOfAvatar.map { it.uid }
                            CoreManager.getUserCore()
                                .fetchUserInfoList(uidList)
                                .compose(bindUntilEvent(Lifecycle.Event.ON_DESTROY))
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe({userInfoList->
                                    for (userInfo in userInfoList) {
                                        // The index is looked up again when the response arrives,
                                        // so a user who left the mic in the meantime (index below
                                        // 0) is skipped.
                                        val index = CoreManager.getCore(TemplateCore::class.java).getMicIndexByUid(userInfo.userId)
                                        if (index >= 0) {
                                            getView()?.bindMoreUserInfo(index, userInfo)
                                        }
                                    }
                                    MLog.info(TAG,"lack of username or head url getUserInfoByList:$userInfoList")
                                },{err->
                                    MLog.error(TAG,"getUserInfoByList:", err)
                                })
                        }
                    }
                }, {})
    }

    /**
     * There is no observeOn here, so handleOptMicBc runs on whatever thread the broadcast stream
     * emits on.
     */
    override fun observableOptMicBc() {
        CoreManager.getCore(TemplateCore::class.java).observableOptMicBc()
                .compose(bindUntilEvent(Lifecycle.Event.ON_DESTROY))
                .subscribe({
                    getView().handleOptMicBc(it)
                    MLog.info(TAG,"observableOptMicBc[] receive  ${it.msg}")
                }, {
                    MLog.error(TAG,"observableOptMicBc[] err $it")
                })
    }

    /**
     * 监听房间内用户变动
     */
    override fun observerChannelUserChange() {
        // Pushes the same shape as getBriefChannelUserInfoList (user count as position, wrapped
        // users), so both paths feed the view identically.
        CoreManager.getCore(TemplateCore::class.java).observableChannelUserCount()
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindUntilEvent(Lifecycle.Event.ON_DESTROY))
                .subscribe({
                    MLog.info(TAG,"observerChannelUserChange")
                    getView()?.updateBriefChannelUserInfoList(it.userCount, it.channelUserList.map { ChannelUserInfo(it) }.toMutableList())
                }, RxUtils.errorConsumer(TAG))
    }

    override fun optMic(subSid: Long, toUid: Long, micIndex: Int, optMicType: YypTemplateMic.OptMicType) {
        // subSid and micIndex go only to the request. The view is told toUid and optMicType from
        // the arguments, plus the server response. Failures are only logged.
        CoreManager.getCore(TemplateCore::class.java).optMic(subSid, toUid, micIndex, optMicType)
                .compose(bindUntilEvent(Lifecycle.Event.ON_DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    getView()?.updateOptMic(toUid, optMicType, it)
                    MLog.info(TAG,"optMic[]  success,$it")
                }, {
                    MLog.error(TAG,"optMic[] fail,${it.message}")
                })
    }

    @SuppressLint("CheckResult")
    override fun reqSheetOption(user: ChannelUserInfo) {
        // Both Maybes must succeed for the sheet to open, and banned is true only when
        // bannedStatus is YES. If either Maybe completes empty, zip completes without a value and
        // neither callback runs. A null from getUserPrivileges() makes !! throw inside the zipper;
        // the throw reaches the error callback and shows the timeout toast.
        Maybe.zip(CoreManager.getCore(IAttentionService::class.java).checkAttention(user.userId)
                , CoreManager.getCore(TemplateCore::class.java).reqChannelBannedText(user.userId)
                , BiFunction<Boolean, YypTemplatePlay.YypChannelBannedStatusResp, AmuseActionSheetModel> { isFouce, bannedResp ->
            AmuseActionSheetModel(user, (bannedResp.bannedStatus == YypTemplatePlay.BannedStatus.YES), isFouce, CoreManager.getCore(TemplateCore::class.java).getUserPrivileges()!!)
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindUntilEvent(Lifecycle.Event.ON_DESTROY))
                .subscribe({
                    getView()?.updateSheetOption(it)
                    MLog.info(TAG, "reqSheetOption[]  success,$it")
                }, {
                    getView()?.toast("请求超时，请稍后")
                    MLog.error(TAG, "reqSheetOption[] fail,${it.message}")
                })
    }
}
