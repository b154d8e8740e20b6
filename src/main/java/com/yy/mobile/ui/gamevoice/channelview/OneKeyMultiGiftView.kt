/*
 * A ConstraintLayout panel that, once shown for a gift id, displays that gift's price and icon
 * plus the number of mic users other than the current user, and on tap sends one of that gift to
 * every user from GiftUserManager.getRevenueUsers(). A tap runs a network check, a receiver check,
 * a channel-mode check and a prop lookup. It then sends a ConsumeMultiUserRequest through
 * ChargeCore with a 5 second timeout, and OnSendGiftSuccess or OnSendGiftFailed handle the outcome
 * on the main thread with dialogs, toasts and statistics. mCurrentGiftId is shared state:
 * show(true, propId) writes it, and both the click handler and the prop-page listener read it. The
 * listeners subscribed in initView live until onDetachedFromWindow disposes them.
 */
package com.yy.mobile.ui.gamevoice.channelview

import android.animation.Animator
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.content.Context
import android.util.AttributeSet
import android.util.Pair
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.trello.rxlifecycle2.components.support.RxFragmentActivity
import com.almefen.zhuiyin.R
import com.yy.mobile.RxBus
import com.yy.mobile.config.BasicConfig
import com.yy.mobile.image.ImageManager
import com.yy.mobile.ui.gift.ChargeDialog
import com.yy.mobile.ui.gift.GiftUserManager
import com.yy.mobile.ui.gift.LackOfPinkDiamondDialog
import com.yy.mobile.ui.gift.SendGiftEvent
import com.yy.mobile.ui.utils.SingleToastUtil
import com.yy.mobile.ui.utils.ext.toast
import com.yy.mobile.util.AppHelperUtils
import com.yy.mobile.util.DimenConverter
import com.yy.mobile.util.FP
import com.yy.mobile.util.NetworkUtils
import com.yy.mobile.util.RxUtils
import com.yy.mobile.util.log.MLog
import com.garvato.business.channel.ChannelInfo
import com.garvato.business.channel.ChannelUserInfo
import com.garvato.business.channel.ChannelUserService
import com.garvato.business.prop.IPropCore
import com.garvato.business.prop.PropsModel
import com.garvato.business.revenue.ChargeCore
import com.garvato.business.revenue.ConsumeMultiUserRequest
import com.garvato.business.revenue.RevenueUserInfo
import com.garvato.business.statistic.IMetricsReportCore
import com.garvato.business.template.TemplateCore
import com.garvato.business.user.UserService
import com.garvato.common.core.CoreManager
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit

/**
 *@Function 频道内一键送全麦以及全麦礼物的View
 */
class OneKeyMultiGiftView : ConstraintLayout {

    companion object {
        private val TAG = "OneKeyMultiGiftView"
    }

    /**
     * Holds the three listener subscriptions made in initView and is disposed on detach; RxJava's
     * CompositeDisposable disposes anything added after that at once.
     */
    private val rxListenerDisposable by lazy { CompositeDisposable() }
    /**
     * The single in-flight send request. A new tap, show(false) and detach all dispose it, so a
     * stale result is never handled.
     */
    private var optDisposable: Disposable? = null

    /**
     * Gift id chosen by show(true, propId); it stays 0 until then, and the prop-page listener
     * skips rebinding while it is not above 0.
     */
    private var mCurrentGiftId = 0L

    /**
     * Set in initView, which every constructor calls, so the lazy animators find it non-null when
     * first read.
     */
    private var oneKeyMultiGiftViewHolder: OneKeyMultiGiftViewHolder? = null

    /**
     * Handles the server reply, whose first is a result code and whose second is a message; the
     * count, receivers and channel ids are captured at tap time.
     */
    inner class OnSendGiftSuccess(private val propInfo: PropsModel, private val count: Int,
                                  private val senderUid: Long, private val receiveUsers: List<RevenueUserInfo>, private val sid: Long,
                                  private val subSid: Long, private val reporter: IMetricsReportCore.ISuccessRateReporter) : Consumer<Pair<Int, String>> {

        override fun accept(response: Pair<Int, String>) {
            MLog.info("ChannelGiftDialog", "sendGift response result: %d", response)
            val result = response.first
            reportSendGift(propInfo, result, receiveUsers.count())
            val activity = AppHelperUtils.findActivity(context)
            // When the context's activity is not an RxFragmentActivity this is null, and a -3
            // result then shows neither dialog nor toast.
            val supportManager = if (activity is RxFragmentActivity) {
                activity.supportFragmentManager
            } else {
                null
            }
            //开始赠送礼物
            if (result == 1) {
                var pinkDiamond = propInfo.diamondPrice
                pinkDiamond *= count
                // On result 1, broadcasts the send through RxBus with the prop, sender, receivers,
                // channel ids, count and unit diamond price.
                RxBus.getDefault().post(SendGiftEvent(propInfo, senderUid, receiveUsers, sid, subSid, count, propInfo.diamondPrice))
            } else if (result == -3) {//余额不足
                // currencyType 43 opens LackOfPinkDiamondDialog; any other currency opens
                // ChargeDialog.
                if (propInfo.currencyType == 43) {
                    if (supportManager != null) {
                        LackOfPinkDiamondDialog.newInstance().show(supportManager, "ChargeDialog")
                    }
                } else {
                    if (supportManager != null) {
                        val diamondNum: Int = propInfo.diamondPrice * 1
                        MLog.info("ChannelGiftDialog", "ChargeDialog show num = 1,diamondPrice = ${propInfo.diamondPrice},receiveNum = ${receiveUsers.count()}")
                        // Amount passed is receivers × unit price, e.g. 4 receivers at
                        // diamondPrice 10 gives ChargeDialog.newInstance(40).
                        val chargeDialog = ChargeDialog.newInstance(receiveUsers.count() * diamondNum)
                        chargeDialog.show(supportManager, "ChargeDialog")
                    }
                }
            } else if (result == -12){
                SingleToastUtil.showToast("该礼物列表已下架")
            } else if(result == -6) {
                SingleToastUtil.showToast("数量不足或未知原因，无法送全麦")
            } else if (result == -505) {
                SingleToastUtil.showToast("操作太频繁，请稍后再试")
            } else if(result == -604){
                MLog.info("ChannelGiftDialog", "" +response.second)
                SingleToastUtil.showToast("" +response.second)
            }  else {
                SingleToastUtil.showToast("礼物赠送失败")
            }
            // Success-rate report is "0" on success, otherwise "Code_" plus the code, e.g.
            // "Code_-505".
            reporter.send(if (result == 1) "0" else "Code_" + result)
            // Arguments are top sid, receiver count, "1"/"2" for success/failure, and a reason: ""
            // on success, "1" for -3, "2" for any other failure.
            CoreManager.getStatisticCore().reportOneKeyGiftResult(CoreManager.getGameVoiceCore().currentTopSid.toString(), receiveUsers.count().toString(),
                    if (result == 1) "1" else "2", if(result == 1) "" else if (result == -3) "1" else "2")
        }

    }

    /**
     * Called for stream errors, including the TimeoutException raised when the 5 second timeout
     * expires; prop and receivers default to null.
     */
    inner class OnSendGiftFailed constructor(private val reporter: IMetricsReportCore.ISuccessRateReporter, var propInfo: PropsModel? = null, var receiveUsers: List<RevenueUserInfo>? = null) : Consumer<Throwable> {
        override fun accept(throwable: Throwable) {
            // Passing 3 as the result makes reportSendGift send failure with reason "3".
            reportSendGift(propInfo, 3, FP.size(receiveUsers))
            MLog.info("ChannelGiftDialog", "sendGift throwable: %s", throwable)
            SingleToastUtil.showToast("礼物赠送失败")
            reporter.send("error_" + throwable.message)
            CoreManager.getStatisticCore().reportOneKeyGiftResult(CoreManager.getGameVoiceCore().currentTopSid.toString(), FP.size(receiveUsers).toString(),
                    "2", "2")
        }

    }

    /**
     * Fetched once on first use under the key "android:SendGift" and shared by every send attempt.
     */
    private val reporter: IMetricsReportCore.ISuccessRateReporter by lazy {
        CoreManager.getCore(IMetricsReportCore::class.java).getSuccessRateReporter("android:SendGift")
    }

    /**
     * Built on first show: the container's scale X/Y and alpha go from 0 to 1 over 350 ms. Because
     * lazy caches its value, a null result here would stay null.
     */
    private val enterAnimation: ObjectAnimator? by lazy {
        val holder = oneKeyMultiGiftViewHolder
        if (holder != null) {
            val animator = ObjectAnimator()
            animator.target = holder.container
            animator.addListener(object : Animator.AnimatorListener {


                override fun onAnimationRepeat(animation: Animator) {
                }

                override fun onAnimationCancel(animation: Animator) {
                }

                override fun onAnimationEnd(animation: Animator) {
                }

                override fun onAnimationStart(animation: Animator) {
                    // Shows the outer view at the start, since a previous hide left it GONE and
                    // isShow() reads this visibility.
                    visibility = View.VISIBLE
                }

            })

            animator.setValues(PropertyValuesHolder.ofFloat(View.SCALE_X, 0f, 1f), PropertyValuesHolder.ofFloat(View.SCALE_Y, 0f, 1f), PropertyValuesHolder.ofFloat(View.ALPHA, 0f, 1f))
            animator.duration = 350
            animator
        } else {
            null
        }
    }

    /**
     * Reverse of the entry animation; the outer view becomes GONE only when it ends.
     */
    val goneAnimation: ObjectAnimator? by lazy {
        val holder = oneKeyMultiGiftViewHolder
        if (holder != null) {
            val animator = ObjectAnimator()
            animator.target = holder.container
            animator.addListener(object : Animator.AnimatorListener {
                override fun onAnimationEnd(animator: Animator) {
                    // Because GONE is set only here, isShow() stays true during the 350 ms
                    // fade-out, and show(true) in that window logs "already show" and returns.
                    visibility = View.GONE
                }

                override fun onAnimationCancel(animator: Animator) {

                }

                override fun onAnimationRepeat(animator: Animator) {

                }

                override fun onAnimationStart(animator: Animator) {

                }
            })
            animator.setValues(PropertyValuesHolder.ofFloat(View.SCALE_X, 1f, 0f), PropertyValuesHolder.ofFloat(View.SCALE_Y, 1f, 0f), PropertyValuesHolder.ofFloat(View.ALPHA, 1f, 0f))
            animator.duration = 350
            animator
        } else {
            null
        }
    }

    /**
     * Writes the unit price and loads the static icon at 144×144, with the same placeholder for
     * loading and failure.
     */
    private fun bindView(model: PropsModel) {
        oneKeyMultiGiftViewHolder?.let {
            it.tvDiamond.text = model.diamondPrice.toString()
            ImageManager.instance().loadImage(context, model.staticIcon, it.ivCar, R.drawable.pic_picloading, R.drawable.pic_picloading, false, 144, 144)
        }
    }

    /**
     * In play type 1 counts TemplateCore's mic list by uid, otherwise ChannelUserService's mic
     * users by userId, excluding the current user in both; e.g. 5 on mic including yourself gives
     * 4.
     */
    private fun getMicUserCount(): Int {
        val curUserId = CoreManager.getAuthCore().userId
        if (CoreManager.getCore(TemplateCore::class.java).isPlayType(1)) {
            val micList = CoreManager.getCore(TemplateCore::class.java).getMicList()
            return FP.size(micList.filter { it.uid != curUserId })
        } else {
            val micList = CoreManager.getCore(ChannelUserService::class.java).getMicUsers()
            return FP.size(micList.filter { it.userId != curUserId })
        }
    }

    val screenHeight by lazy {
        DimenConverter.getPhoneHeight(BasicConfig.getInstance().appContext)
    }

    /**
     * Every constructor calls initView, so the layout, click handler and listeners exist however
     * the view is created.
     */
    constructor(context: Context) : super(context) {
        initView()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initView()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        initView()
    }

    /**
     * Inflates the layout into this view, wires the tap-to-send handler, sets the initial count
     * and subscribes three listeners that keep the count and gift binding current.
     */
    fun initView() {
        val view = inflate(context, R.layout.layout_channel_one_key_multi_gift, this)
        oneKeyMultiGiftViewHolder = OneKeyMultiGiftViewHolder(view).apply {
            container.setOnClickListener {
                if (!NetworkUtils.checkNetworkWithNormalToast(context)) {
                    return@setOnClickListener
                }
                // An empty receiver list stops the send with a toast.
                val micHelp = GiftUserManager.getRevenueUsers()
                if (FP.empty(micHelp)) {
                    toast("无法给自己送礼")
                    return@setOnClickListener
                }
                val channelInfo = CoreManager.getGameVoiceCore().currentChannelInfo
                // Sending is allowed only in play type 1 or MicQueue channel mode; every other
                // case shows the "not supported" toast.
                val isAmuseType = CoreManager.getCore(TemplateCore::class.java).isPlayType(1)
                val isMicQueueMode = channelInfo.channelMode == ChannelInfo.ChannelMode.MicQueue_Mode

                MLog.info(TAG, "isAmuseType $isAmuseType isMicQueueMode: $isMicQueueMode")
                if (isAmuseType || isMicQueueMode) {
                    MLog.info(TAG, "onclick one key multi gift: ${mCurrentGiftId}")
                    // If the gift is not in the prop cache, a reload is requested and this tap
                    // ends; the user must tap again.
                    val propInfo: PropsModel? = CoreManager.getCore(IPropCore::class.java).getPropById(mCurrentGiftId)
                    if (propInfo == null) {
                        CoreManager.getCore(IPropCore::class.java).reloadPropList()
                        MLog.info(TAG, "onclick one key multi gift but propInfo is null")
                        return@setOnClickListener
                    }
                    val receiveSendUserId = CoreManager.getAuthCore().userId
                    val sid = CoreManager.getGameVoiceCore().currentTopSid
                    val subSid = CoreManager.getGameVoiceCore().currentSubChannelSid
                    val userInfo = CoreManager.getCore(UserService::class.java).getCurrentUserInfo()
                    // Count is 1 per receiver; the nickname falls back to "" when no current user
                    // info is available.
                    val consumeMultiUserRequest = ConsumeMultiUserRequest(propInfo, 1, receiveSendUserId, sid, subSid, userInfo?.nickName
                            ?: "", micHelp)
                    // Disposing first means that after a double tap only the latest request's
                    // result is handled.
                    optDisposable?.dispose()
                    // After 5 seconds without a result the request errors into OnSendGiftFailed;
                    // results are observed on the main thread because both handlers touch the UI.
                    optDisposable = CoreManager.getCore(ChargeCore::class.java).consumeMultiUser(consumeMultiUserRequest)
                            .timeout(5, TimeUnit.SECONDS)
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(OnSendGiftSuccess(propInfo, 1, receiveSendUserId, micHelp, sid, subSid, reporter), OnSendGiftFailed(reporter, propInfo, micHelp))
                } else {
                    toast("当前模式不支持送全麦")
                }
            }
        }

        CoreManager.getAuthCore().let {

            // Captured once here and used for filtering by both mic-list listeners.
            val curUserId = it.userId
            // Count is displayed as "（N人）".
            val micUserCount = getMicUserCount()
            oneKeyMultiGiftViewHolder?.let { holder ->
                holder.tvNum?.text = "（${micUserCount}人）"
            }
            // Recounts from the mic list carried by the "onGetMicList" event, excluding the
            // current user by userId.
            RxUtils.instance().addObserver<List<ChannelUserInfo>>("onGetMicList")
                    .compose(RxUtils.applyFlowableSchedulers())
                    .subscribe({ micUserInfo ->
                        val micUserNum = FP.size(micUserInfo.filter { it.userId != curUserId })
                        MLog.info(TAG, "ON_GET_MIC_LIST size:$micUserNum")
                        oneKeyMultiGiftViewHolder?.let { holder ->
                            holder.tvNum?.text = "（${micUserNum}人）"
                        }
                    }, { throwable ->
                        MLog.error(TAG, "ON_GET_MIC_LIST err:", throwable)
                    }).let {
                        rxListenerDisposable.add(it)
                    }

            // The Boolean payload is ignored; the count is reread from TemplateCore's mic list and
            // filtered by uid.
            RxUtils.instance().addObserver<Boolean>("KEY_AMUSE_UPDATE_MIC_LIST")
                    .compose(RxUtils.applyFlowableSchedulers())
                    .subscribe({ isFinish ->
                        val micUserInfo = CoreManager.getCore(TemplateCore::class.java).getMicList()
                        val micUserNum = FP.size(micUserInfo.filter { it.uid != curUserId })
                        MLog.info(TAG, "KEY_AMUSE_UPDATE_MIC_LIST size:$micUserNum")
                        oneKeyMultiGiftViewHolder?.let { holder ->
                            holder.tvNum?.text = "（${micUserNum}人）"
                        }
                    }, { throwable ->
                        MLog.error(TAG, "KEY_AMUSE_UPDATE_MIC_LIST err:", throwable)
                    }).let {
                        rxListenerDisposable.add(it)
                    }

            // Rebinds the current gift whenever prop pages are emitted, so price and icon refresh,
            // for example, after the reload requested by a tap.
            CoreManager.getCore(IPropCore::class.java).observePropPages()
                    .compose(RxUtils.applyObservableSchedulers())
                    .subscribe({list ->
                        if (mCurrentGiftId>0){
                            val propInfo: PropsModel? = CoreManager.getCore(IPropCore::class.java).getPropById(mCurrentGiftId)
                            if (propInfo != null){
                                bindView(propInfo)
                            }
                            MLog.info(TAG, "giftListObservable bindView")
                        }
                    }, { throwable ->
                        MLog.error(TAG, "giftListObservable err:", throwable)
                    }).let {
                        rxListenerDisposable.add(it)
                    }
        }

    }


    /**
     * Returns true, so show() takes the animated path.
     */
    fun isEnableAnimation(): Boolean {
        return true
    }

    fun isShow(): Boolean {
        return visibility == View.VISIBLE
    }

    /**
     * Stops the listeners and any pending send, and clears animations on both the container and
     * this view.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        rxListenerDisposable.dispose()
        optDisposable?.dispose()
        oneKeyMultiGiftViewHolder?.container?.clearAnimation()
        this.clearAnimation()
    }

    /**
     * Sends "2" for play type 1 else "1", "2" when there is more than one receiver, the props id
     * or "0", "1"/"2" for success, and a reason: "" on success, "1" for -3, "2" for -6 or 2,
     * otherwise "3"; e.g. -505 gives failure with reason "3".
     */
    fun reportSendGift(propInfo: PropsModel?, result: Int, receiveNum: Int) {
        val isAmuseType = CoreManager.getCore(TemplateCore::class.java).isPlayType(1)
        CoreManager.getStatisticCore().reportSendGift(if (isAmuseType) "2" else "1", if (receiveNum > 1) "2" else "1",
                "" + (propInfo?.propsId ?: "0"), if (result == 1) "1" else "2", "" + if (result == 1) "" else
            when (result) {
                -3 -> "1"
                -6 -> "2"
                2 -> "2"
                else -> "3"
            }
        )
    }

    @JvmOverloads
    fun show(visibility: Boolean, propId: Long = 0L) {
        if (visibility) {
            // This guard returns before mCurrentGiftId is updated, so show(true, otherId) while
            // visible keeps the old gift.
            if (isShow()) {
                MLog.info(TAG, "already show")
                return
            }
            mCurrentGiftId = propId
            val propInfo: PropsModel? = CoreManager.getCore(IPropCore::class.java).getPropById(mCurrentGiftId)
            if (propInfo != null){
                bindView(propInfo)
            }
            MLog.info(TAG, "show mCurrentGiftId=$mCurrentGiftId")
            if (isEnableAnimation()) {
                if (oneKeyMultiGiftViewHolder != null) {
                    enterAnimation?.start()
                }
            } else {
                this.visibility = View.VISIBLE
            }
            // Reports each effective show with the top sid and the current mic user count.
            CoreManager.getStatisticCore().reportOneKeyGiftShow(CoreManager.getGameVoiceCore().currentTopSid.toString(),
                    getMicUserCount().toString())
        } else {
            // There is no visibility check here, so hiding always starts the fade-out and drops
            // any pending send result.
            goneAnimation?.start()
            optDisposable?.dispose()
        }
    }

}
