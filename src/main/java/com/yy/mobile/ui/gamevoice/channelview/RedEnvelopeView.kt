/*
 * Shows a full-screen red-envelope overlay inside a channel, with a waiting card that has a
 * countdown and an open button, and a result card that appears after a successful open request.
 * Two bus subscriptions drive it: countdown events update the waiting card, and show events store
 * the diversion id, fade the overlay in or out and refresh the countdown. Tapping the open button
 * sends the open request. A zero status flips the waiting card away and pops the result card in;
 * any other status shows a toast and re-enables the button. Both cards are inflated from view
 * stubs on first use, and all subscriptions are disposed when the view is detached.
 */
package com.yy.mobile.ui.gamevoice.channelview

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewStub
import android.widget.FrameLayout

import com.almefen.zhuiyin.R
import com.yy.mobile.GarvaToApp
import com.yy.mobile.image.ImageManager
import com.yy.mobile.ui.gamevoice.channel.event.ChannelGiftDialogShowEvent
import com.yy.mobile.ui.gift.GiftUserManager
import com.yy.mobile.ui.utils.NavigationUtils
import com.yy.mobile.ui.utils.ext.toast
import com.yy.mobile.util.AppHelperUtils
import com.yy.mobile.util.NetworkUtils
import com.yy.mobile.util.RxUtils
import com.yy.mobile.util.log.MLog
import com.yy.mobilevoice.common.proto.diversion.MobservDiversion
import com.garvato.business.diversion.DiversionApi
import com.garvato.common.core.CoreManager

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

import java.util.concurrent.TimeUnit

/**
 * A FrameLayout that inflates its container layout during construction, so every constructor
 * overload ends with the stubs found and both bus subscriptions active.
 */
class RedEnvelopeView : FrameLayout {

    /**
     * Id from the latest show event; the open request is only sent while it is non-null and above
     * zero.
     */
    private var diversionId: Long? = null

    /**
     * Last countdown value received; statistics report "1" while it is above zero and "2"
     * otherwise.
     */
    private var mCurrentTime = 0

    private var waitViewStub: ViewStub? = null
    private var resultViewStub: ViewStub? = null
    private var lightBg: View? = null

    /**
     * Null until showWaitView inflates the waiting stub, so bindWaitingView does nothing to the
     * card before the first show.
     */
    private var redEnvelopeWaitViewHolder: RedEnvelopeWaitViewHolder? = null
    private var redEnvelopeResultViewHolder: RedEnvelopeResultViewHolder? = null

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) : super(context, attrs, defStyle) {
        initView()
    }

    fun initView() {
        val root = View.inflate(context, R.layout.layout_red_envelope_container_dialog, this)
        waitViewStub = root.findViewById(R.id.red_envelope_wait_view_stub)
        resultViewStub = root.findViewById(R.id.red_envelope_result_view_stub)
        lightBg = root.findViewById(R.id.light_bg)

        // Each countdown event only rewrites the waiting card's text and button state; it never
        // changes visibility.
        val disposable = RxUtils.instance().addObserver<RedEnvelopeCountDownEvent>(RedEnvelopeCountDownEvent::class.java.name)
                .compose(RxUtils.applyFlowableSchedulers())
                .subscribe({
                    bindWaitingView(it.time)
                }, {
                    MLog.error(TAG, "addObserver RedEnvelopeCountDownEvent err", it)
                })
        rxListenerDisposable.add(disposable)


        val disposable2 = RxUtils.instance().addObserver<RedEnvelopeShowEvent>(RedEnvelopeShowEvent::class.java.name)
                .compose(RxUtils.applyFlowableSchedulers())
                .subscribe({
                    // The id is stored before show runs, so a tap right after the card appears
                    // uses this event's id.
                    diversionId = it.diversionId
                    // show inflates the waiting card before bindWaitingView runs, so this event's
                    // time reaches the freshly inflated views; reversing the two calls would drop
                    // it on the first event.
                    this.show(it.show)
                    bindWaitingView(it.time)
                    CoreManager.getStatisticCore().reportRedEnvelopeShow(if (mCurrentTime > 0) "1" else "2")
                }, {
                    MLog.error(TAG, "addObserver RedEnvelopeCountDownEvent err", it)
                })
        rxListenerDisposable.add(disposable2)
    }

    fun show(){
        showWaitView()
    }

    /**
     * Consumes every touch so taps on the overlay do not reach views underneath it.
     */
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        return true
    }

    fun isShow() = this.visibility == View.VISIBLE

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Stops both bus listeners and any pending open request, so no callback touches the views
        // after detach.
        rxListenerDisposable.dispose()
        optDisposable?.dispose()
        clearAnimation()
    }

    /**
     * true fades in the background and pops in the waiting card; false shrinks whichever card is
     * visible and sets the whole view GONE when that animation ends.
     */
    fun show(show: Boolean) {
        if (show) {
            // Prevents replaying the entrance animation when another show event arrives while the
            // overlay is visible.
            if (isShow()) {
                MLog.info(TAG, "already show")
                return
            }
            lightBg?.let {
                val alphaAni = ObjectAnimator()
                alphaAni.target = it
                alphaAni.setValues(PropertyValuesHolder.ofFloat(View.ALPHA, 0f, 1f))
                alphaAni.duration = 450
                alphaAni.start()
            }

            this.visibility = View.VISIBLE
            showWaitView()
            // Scale keyframes 0, 1.2, 1 make the card overshoot by 20% before settling, over 450
            // ms.
            val alphaAni = ObjectAnimator()
            val target = redEnvelopeWaitViewHolder?.waitingContainer
            alphaAni.target = target
            alphaAni.setValues(
                    PropertyValuesHolder.ofFloat(View.ALPHA, 0f, 1f),
                    PropertyValuesHolder.ofFloat(View.SCALE_X, 0f, 1.2f, 1f),
                    PropertyValuesHolder.ofFloat(View.SCALE_Y, 0f, 1.2f, 1f)
            )
            alphaAni.interpolator = MyBounceInterpolator()
            alphaAni.duration = 450
            alphaAni.start()
        } else {
            // hide whichever card is currently on screen
            val view = redEnvelopeResultViewHolder?.resultContainer?.takeIf { it.visibility == View.VISIBLE }
                    ?: redEnvelopeWaitViewHolder?.waitingContainer

            // If neither holder exists yet, nothing shrinks and the view keeps its visibility;
            // only the background fades.
            view?.let {
                val alphaAni = ObjectAnimator()
                alphaAni.target = it
                alphaAni.setValues(
                        PropertyValuesHolder.ofFloat(View.ALPHA, 1f, 0f),
                        PropertyValuesHolder.ofFloat(View.SCALE_X, 1f, 0f),
                        PropertyValuesHolder.ofFloat(View.SCALE_Y, 1f, 0f)
                )
                alphaAni.interpolator = MyBounceInterpolator()
                alphaAni.duration = 350
                alphaAni.addListener(object : Animator.AnimatorListener {
                    override fun onAnimationRepeat(animation: Animator) {
                    }

                    override fun onAnimationEnd(animation: Animator) {
                        // Visibility changes only at the end so the shrink stays on screen; isShow
                        // keeps returning true until then.
                        this@RedEnvelopeView.visibility = View.GONE
                    }

                    override fun onAnimationCancel(animation: Animator) {
                    }

                    override fun onAnimationStart(animation: Animator) {
                        redEnvelopeWaitViewHolder?.waitingClose?.setVisibility(View.GONE)
                    }
                })
                alphaAni.start()
            }

            lightBg?.let {
                val alphaAni = ObjectAnimator()
                alphaAni.target = it
                alphaAni.setValues(PropertyValuesHolder.ofFloat(View.ALPHA, 1f, 0f))
                alphaAni.duration = 450
                alphaAni.start()
            }
            // Cancels an in-flight open request, so its success or error callback no longer runs
            // after the overlay is closed.
            optDisposable?.dispose()
        }

    }

    /**
     * Disables the button first so repeated taps cannot send duplicate requests; each failure path
     * below turns it back on.
     */
    internal fun channelRedPacketOpen() {
        MLog.info(TAG, "channelRedPacketOpen start diversionId %s", diversionId)
        redEnvelopeWaitViewHolder?.waitingBtn?.isEnabled = false
        // Null, zero or negative ids skip the request and show the ended toast instead.
        val d = diversionId.takeIf { it != null && it > 0}
        if (d != null) {
            val disposable = CoreManager.getCore(DiversionApi::class.java)
                    .requestRedPacketOpen(CoreManager.getAuthCore()
                            .userId, d.toInt())
                    .timeout(10, TimeUnit.SECONDS)
                    .compose(RxUtils.applyMaybeSchedulers())
                    .subscribe({
                        // Only status 0 counts as success; the button stays disabled because the
                        // waiting card is about to be flipped away.
                        if (it.status == 0) {
                            MLog.info(TAG, "channelRedPacketOpen start playResultAnimation")
                            CoreManager.getStatisticCore().reportRedPacketOpenSuccess(if (it.packetType == 1) "1" else "2")
                            playResultAnimation(it)
                        } else {
                            val msg =
                                    it.statusDesc.takeIf { !it.isNullOrEmpty() } ?: "抽奖已结束"
                            MLog.info(TAG, "channelRedPacketOpen msg:%s", msg)
                            toast(msg)
                            redEnvelopeWaitViewHolder?.waitingBtn?.isEnabled =
                                    true
                        }
                    }, {
                        MLog.error(TAG, "channelRedPacketOpen err:", it)
                        redEnvelopeWaitViewHolder?.waitingBtn?.isEnabled =
                                true
                        toast("服务器繁忙，请稍后再试!")
                    })
            // Keeps one request handle; starting a new request disposes the previous one.
            optDisposable?.dispose()
            optDisposable = disposable
        } else {
            toast("抽奖已结束!")
            redEnvelopeWaitViewHolder?.waitingBtn?.isEnabled = true
        }
    }

    private fun playResultAnimation(it: MobservDiversion.YypChannelRedPacketOpenResp) {
        MLog.info(TAG, "playResultAnimation")
        // Posted so binding, inflating the result stub and starting the animations run on a later
        // pass of the view's message queue.
        post {
            bindResultView(it.packetType, it.giftId, it.giftNum, it.giftImageUrl, it.jumpUrl, it.giftDesc,
                    it.btnText)
            // A large camera distance, for example 16000 × 2 = 32000 at density 2, flattens the
            // perspective of the Y-axis flip.
            redEnvelopeWaitViewHolder?.waitingContainer?.setCameraDistance(mCameraDistance)

            // flip the waiting card, then pop in the result card near the end of the flip
            val animatorSet = AnimatorSet()
            val waitAni = ObjectAnimator()
            waitAni.target = redEnvelopeWaitViewHolder?.waitingContainer
            // 810 degrees is two full turns plus 90, so the card ends edge-on just as
            // onAnimationEnd hides it.
            waitAni.setValues(PropertyValuesHolder.ofFloat(View.ROTATION_Y, 0f, 810f))
            waitAni.duration = 1500
            waitAni.addListener(object : Animator.AnimatorListener {
                override fun onAnimationRepeat(animation: Animator) {
                }

                override fun onAnimationEnd(animation: Animator) {
                    redEnvelopeWaitViewHolder?.waitingContainer?.setVisibility(View.GONE)
                    redEnvelopeResultViewHolder?.resultContainer?.setVisibility(View.VISIBLE)
                }

                override fun onAnimationCancel(animation: Animator) {
                }

                override fun onAnimationStart(animation: Animator) {
                    redEnvelopeWaitViewHolder?.waitingClose?.setVisibility(View.GONE)
                }
            })
            animatorSet.play(waitAni)
            val resultAni = ObjectAnimator()
            resultAni.target = redEnvelopeResultViewHolder?.resultContainer
            resultAni.setValues(PropertyValuesHolder.ofFloat(View.ALPHA, 0f, 1f),
                    PropertyValuesHolder.ofFloat(View.SCALE_X, 0f, 1.2f, 1f),
                    PropertyValuesHolder.ofFloat(View.SCALE_Y, 0f, 1.2f, 1f)
            )
            resultAni.interpolator = MyBounceInterpolator()
            resultAni.duration = 450
            // The result pop-in starts at 1470 ms, 30 ms before the 1500 ms flip ends, but its
            // container only becomes VISIBLE in the flip's end callback, so the rest of the 450 ms
            // pop-in is what shows.
            animatorSet.play(resultAni).after(1470)
            animatorSet.start()
        }
    }

    /**
     * Inflates the waiting stub and wires its buttons only once; every call then resets the card,
     * undoing the rotation left by an earlier flip, and hides the result card.
     */
    private fun showWaitView() {
        if (waitViewStub != null) {
            if (redEnvelopeWaitViewHolder == null) {
                val root = waitViewStub?.inflate()
                redEnvelopeWaitViewHolder = root?.let {
                    RedEnvelopeWaitViewHolder(it)
                }
                redEnvelopeWaitViewHolder?.waitingClose?.setOnClickListener {
                    show(false)
                    // Closing reports "2" as the click kind, while the open button below reports
                    // "1".
                    CoreManager.getStatisticCore().reportRedEnvelopeWaitClick(if (mCurrentTime > 0) "1" else "2", "2")
                }

                redEnvelopeWaitViewHolder?.waitingBtn?.setOnClickListener {
                    if (NetworkUtils.checkNetworkWithNormalToast(context)) {
                        channelRedPacketOpen()
                        CoreManager.getStatisticCore().reportRedEnvelopeWaitClick(if (mCurrentTime > 0) "1" else "2", "1")
                    }
                }
            }
        }
        redEnvelopeWaitViewHolder?.waitingContainer?.alpha = 1f
        redEnvelopeWaitViewHolder?.waitingContainer?.rotationY = 0f

        redEnvelopeWaitViewHolder?.waitingClose?.visibility = View.VISIBLE
        redEnvelopeResultViewHolder?.resultContainer?.visibility = View.GONE
        redEnvelopeWaitViewHolder?.waitingContainer?.visibility = View.VISIBLE
    }

    /**
     * playResultAnimation passes every argument except title, so the title always uses its
     * default.
     */
    private fun bindResultView(packetType: Int = 0,
                               giftId: Long = 0,
                               giftNum: Int = 0,
                               giftImg: String?,
                               jumpUrl: String?,
                               desc: String? = "",
                               btnText: String? = "立即送礼",
                               title: String? = "恭喜中奖") {
        if (redEnvelopeResultViewHolder == null) {
            // The result stub is inflated on first use, and the close listener is attached only
            // then.
            val root = resultViewStub!!.inflate()
            redEnvelopeResultViewHolder = root.let {
                RedEnvelopeResultViewHolder(it)
            }
            redEnvelopeResultViewHolder?.ivClose?.setOnClickListener {
                this@RedEnvelopeView.show(false)
                CoreManager.getStatisticCore().reportRedEnvelopeResultClick(if (packetType == 1) "1" else "2", "2")
            }
        }
        redEnvelopeResultViewHolder?.let { view ->
            view.tvTitle.text = title
            // Joins description and count with an asterisk, e.g. desc "Rose" and giftNum 3 give
            // "Rose*3".
            view.tvDesc.text = "$desc*$giftNum"
            view.tvBtn.text = btnText
            giftImg.takeIf { it != null }?.let {
                ImageManager.instance().loadImage(context, it, view.ivGift, R.drawable.pic_picloading, R.drawable.pic_picloading)
            }
            // Set again on every binding so the click uses this result's packet type, gift id and
            // jump url.
            view.tvBtn.setOnClickListener {
                MLog.info(TAG, "start jump url:", jumpUrl)
                // Type 2 pushes an event to open the gift dialog with giftId; other types navigate
                // to jumpUrl. Either runs only when an activity is found, but the overlay closes
                // regardless.
                AppHelperUtils.findActivity(context)?.let { activity ->
                    if (packetType == 2) {
                        RxUtils.instance()
                                .push(ChannelGiftDialogShowEvent::class.java.name, ChannelGiftDialogShowEvent(GiftUserManager.getSendGiftUserInfo(), giftId))
                    } else {
                        NavigationUtils.navTo(activity, jumpUrl)
                    }
                }
                show(false)
                CoreManager.getStatisticCore().reportRedEnvelopeResultClick(if (packetType == 1) "1" else "2", "1")
            }
        }
    }

    /**
     * Zero or negative time means the countdown is over, so the button is enabled and the arrival
     * text shown; a positive value such as 5 disables the button and shows "5s".
     */
    private fun bindWaitingView(time: Int) {

        mCurrentTime = time
        if (time <= 0) {
            redEnvelopeWaitViewHolder?.run {
                waitingBtn?.isEnabled = true
                waitingCountDown?.text = ""
                waitingCountDown?.visibility = View.GONE
                waitingDesc?.text = "福利送达"
                waitingDesc?.visibility = View.VISIBLE
            }
        } else {
            redEnvelopeWaitViewHolder?.run {
                waitingBtn?.isEnabled = false
                waitingDesc?.text = ""
                waitingDesc?.visibility = View.GONE
                waitingCountDown?.text = "${time}s"
                waitingCountDown?.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Holds the bus subscriptions from initView; it is disposed once, on detach.
     */
    private val rxListenerDisposable by lazy {
        CompositeDisposable()
    }

    /**
     * Handle for the single in-flight open request, disposed when the overlay closes or detaches
     * or a new request starts.
     */
    private var optDisposable: Disposable? = null


    companion object {
        private const val TAG = "RedEnvelopeView"
        /**
         * Computed once per process from the application context's display density.
         */
        private val mCameraDistance by lazy { 16000 * GarvaToApp.gContext.resources.displayMetrics.density }
    }
}
