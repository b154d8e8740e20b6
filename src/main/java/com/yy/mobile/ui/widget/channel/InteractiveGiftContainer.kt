/*
 * Plays interactive-gift animations one at a time over a seat template. Events posted under
 * K_RECEIVED_INTERACT_GIFT on the RxUtils bus go into an unlimited channel, and a single coroutine
 * started at ON_CREATE drains it in order. For each task it slides the sender's avatar in, fetches
 * the sender's user info, flies the gift image from the avatar to the target seat, fades it out
 * and plays the target's SVGA, suspending until each step ends. A 1000 ms timer, restarted per
 * task, slides the avatar out again. ON_DESTROY cancels the coroutine scope, closes the channel
 * and disposes the subscriptions.
 */
package com.yy.mobile.ui.widget.channel

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.AccelerateInterpolator
import android.widget.FrameLayout

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent

import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.opensource.svgaplayer.SVGACallback
import com.opensource.svgaplayer.SVGAImageView
import com.almefen.zhuiyin.R
import com.yy.mobile.ui.gamevoice.template.TemplateLoader
import com.yy.mobile.ui.utils.LifecycleUtils
import com.yy.mobile.ui.utils.ext.animTranx
import com.yy.mobile.ui.utils.ext.animateViewToAnotherView
import com.yy.mobile.ui.utils.ext.dp2px
import com.yy.mobile.ui.utils.ext.logd
import com.yy.mobile.ui.utils.ext.logi
import com.yy.mobile.util.RxUtils
import com.yy.mobile.util.ext.safeDispose
import com.garvato.business.template.TemplateCore
import com.garvato.business.user.UserInfo
import com.garvato.business.user.UserService
import com.garvato.common.core.CoreManager
import com.garvato.common.view.facehelper.FaceHelper

import io.reactivex.disposables.Disposable

import kotlin.coroutines.resume

import kotlinx.android.synthetic.main.view_interactive_gift_container.*
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import kotlinx.coroutines.channels.Channel

/**
 * Bus key for gift events; initListener subscribes with a literal of the same text.
 */
const val K_RECEIVED_INTERACT_GIFT = "K_RECEIVED_INTERACT_GIFT"

/**
 * launch without a dispatcher runs on the main thread through MainScope; the ON_CREATE and
 * ON_DESTROY handlers below start and end all work.
 */
class InteractiveGiftContainer(context: Context, attrs: AttributeSet) : FrameLayout(context, attrs), CoroutineScope by MainScope(), LifecycleObserver {

    private val TAG = "InteractiveGiftContainer"
    private var getUserInfoDisposable: Disposable? = null
    private val DEFAULT_OVER_TIME: Long = 1000 // 默认用户头像隐藏时间
    private val DEFAULT_AVATAR_ANIM_TIME = 300L // 默认用户头像动画时间
    private val DEFAULT_INTERACTIVE_ANIM_TIME = 550L // 互动动画时间
    private val DEFAULT_SEAT_ANIM_TIME = 300L
    /**
     * Coordinate parent passed to animateViewToAnotherView; set to the inflated root in init.
     */
    private var mRootView: ViewGroup? = null // 动画参照View
    /**
     * When false, tasks are dropped unless the template core reports isPlayType(1).
     */
    private var isMicOrderMode: Boolean = true // 是否是麦序模式
    /**
     * Supplies the seat rect and SVGA view for a target uid; while null, each task ends after the
     * avatar image load.
     */
    var templateLoader: TemplateLoader? = null // 模板View的持有者
    /**
     * True after avatarAnimOut; makes the next task slide the avatar back in even for the same
     * sender.
     */
    private var mAvatarHide = false // 用户头像已经隐藏
    private var overTimeJob: Job? = null
    /**
     * A task from the same sender while the avatar is still shown skips the slide-in.
     */
    private var mLastSenderUid = 0L // 上一个特效发送者ID
    private var mShowEventListener: Disposable? = null
    /**
     * Capacity Int.MAX_VALUE is the unlimited channel, so send in addTask never suspends and tasks
     * queue in arrival order.
     */
    private var animTaskChannel = Channel<ReceivedInteractiveGiftEvent>(Int.MAX_VALUE)


    init {
        // Registers for the ON_CREATE and ON_DESTROY events; the consumer only starts when
        // ON_CREATE arrives.
        LifecycleUtils.addObserver(context, this)
        initListener()
        // Inflated with attachToRoot true, so the synthetic view references below resolve inside
        // this container.
        mRootView = LayoutInflater.from(context)
                .inflate(R.layout.view_interactive_gift_container, this, true) as ViewGroup
    }

    /**
     * 收入任务
     */
    private fun addTask(event: ReceivedInteractiveGiftEvent) {
        // Runs on the main scope and returns without waiting for earlier tasks, since the channel
        // never blocks the sender.
        launch {
            logi(TAG, "\n\n--------Start add task --------\n\n")
            logi(TAG, "task: $event")
            animTaskChannel.send(event)
        }
    }

    /**
     * 接口收到的监听器
     */
    private fun initListener() {
        // Disposes any earlier subscription before subscribing again.
        mShowEventListener.safeDispose()
        mShowEventListener = RxUtils.instance().addObserver<ReceivedInteractiveGiftEvent>("K_RECEIVED_INTERACT_GIFT")
                .subscribe({
                    addTask(it)
                }, {
                    logd(TAG, "initListener error ")
                })
    }

    /**
     * Scales the rect around its center, mutating and returning the same instance. Scale 0.5 gives
     * a = -0.25; a 100 px tall rect gets dh = -25, so top moves down 25 and bottom up 25, leaving
     * 50 px centered, and the width shrinks the same way.
     */
    private fun scaleRect(rect: Rect, scale: Float): Rect {
        val right = rect.right
        val left = rect.left
        val a = (scale - 1) / 2f
        val dh = ((rect.bottom - rect.top) * a).toInt()
        rect.top = rect.top - dh
        rect.bottom = rect.bottom + dh
        val dw = ((right - left) * a).toInt()
        rect.left = rect.left - dw
        rect.right = rect.right + dw

        return rect
    }

    /**
     * 开启超时任务
     * 动画完成1秒后隐藏用户头像
     */
    private fun startOverTimer(): Job {
        // Runs on the main scope; cancelling the returned Job during the delay skips the
        // slide-out, and the finally block logs either way.
        return launch {
            try {
                logi(TAG, "Start overtime timer, sleeping...")
                delay(DEFAULT_OVER_TIME)
                avatarAnimOut()
            } finally {
                logi(TAG, "Cancel overtime timer coroutine")
            }
        }
    }

    /**
     * 执行用户头像的移入动画
     */
    private suspend fun avatarAnimIn() {
        // The consumer runs on IO, so the view change is moved to the main thread.
        withContext(Dispatchers.Main) {
            mAvatarHide = false
            // Slides to a translation of -12 dp from wherever the container currently sits.
            userAvatarViewContainer.animTranx(-12f.dp2px().toFloat(), DEFAULT_AVATAR_ANIM_TIME, AccelerateInterpolator(), null)
        }
    }

    /**
     * 执行用户头像的移出动画
     */
    private suspend fun avatarAnimOut() {
        withContext(Dispatchers.Main) {
            logi(TAG, "End overtime timer, start hide user avatar")
            mAvatarHide = true
            // Translating by its own width moves it fully off to the right, the same offset
            // onCreate applies at the start.
            userAvatarViewContainer.animTranx(userAvatarViewContainer.width.toFloat(), DEFAULT_AVATAR_ANIM_TIME, AccelerateInterpolator(), null)
        }
    }

    /**
     * 任务消费者
     *
     * 维护 IO + UI 的动画序列
     */
    private suspend fun consumeTask() {
        try {
            // The loop ends when onDestroy closes the channel or cancels the scope.
            for (task in animTaskChannel) {
                logi(TAG, "--------Start consume task senderUid: ${task.senderUid}--------")
                // 用户头像移入
                if (isMicOrderMode || CoreManager.getCore(TemplateCore::class.java).isPlayType(1)) {
                    if (mAvatarHide || mLastSenderUid != task.senderUid) {
                        avatarAnimIn()
                    }
                    // Replacing the timer means the avatar hides 1000 ms after the latest
                    // qualifying task begins, unless a newer task restarts it.
                    overTimeJob?.cancel()
                    overTimeJob = startOverTimer()
                } else {
                    continue
                }

                // 获取用户信息
                logi(TAG, "Start get user info in IO thread:${Thread.currentThread().name}")
                // Suspends the consumer until the fetch returns; a failed fetch yields null, and
                // only the avatar image load is skipped.
                val userInfo = getUserInfo(task.senderUid)
                withContext(Dispatchers.Main) {
                    logi(TAG, "Start load image in main thread")
                    userInfo?.let {
                        FaceHelper.loadFace(userInfo.mediumUrl, userInfo.iconIndex, FaceHelper.FaceType.FriendFace, userAvatarView)
                    }

                    // With no seat for the target, this main-thread block ends early, skipping the
                    // gift flight, the SVGA and the mLastSenderUid update.
                    val seatPoints = templateLoader?.getUserSeatPoint(task.targetUid) ?: return@withContext

                    // 礼物飞出
                    Glide.with(giftView).load(task.giftUrl).into(giftView)
                    logi(TAG, "Start anim in main thread")
                    // Suspends until the flight animation ends, so the following steps run after
                    // the gift has arrived.
                    startInteractAnimation(seatPoints.rect)

                    giftView.clearAnimation()

                    logi(TAG, "Start seat anim in main thread")
                    if (seatPoints.isVisible) {
                        // The seat fade-out only runs when the target seat is visible; the gift is
                        // hidden next in both cases.
                        startSeatAnimation()
                    }
                    giftView.visibility = View.GONE
                    logi(TAG, "End anim in main thread")
                    mLastSenderUid = task.senderUid
                    templateLoader?.getInteractView(task.targetUid)?.let {
                        // Suspends until the SVGA finishes or fails to load, so the next task
                        // waits for it; a missing URL returns at once.
                        startInteractSvga(task.interactSvga, it)
                    }
                }
                logi(TAG, "--------End consume task senderUid: ${task.senderUid}--------")
            }
        } finally {
            logi("Cancel consume coroutine")
        }
    }

    /**
     * 获取用户信息
     */
    private suspend fun getUserInfo(uid: Long): UserInfo? = suspendCancellableCoroutine { continuation ->
        getUserInfoDisposable.safeDispose()
        // Disposes any earlier fetch first; success resumes with the user info and an error
        // resumes with null so consumeTask carries on.
        getUserInfoDisposable = CoreManager.getCore(UserService::class.java).fetchUserInfo(uid)
                .subscribe({ userInfo ->
                    continuation.resume(userInfo) {
                        logi(TAG, "Cancel getUserInfo coroutine")
                    }
                }, {
                    logi(TAG, "Get userInfo failed, msg : ${it.message}")
                    continuation.resume(null)
                })
    }

    /**
     * Lifecycle OnCreate
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    fun onCreate() {
        // Posted so the width is known after layout; the avatar starts fully off to the right.
        post { userAvatarViewContainer.translationX = userAvatarViewContainer.width.toFloat() }
        logi("InteractiveContainer onCreate")
        // The consumer runs on IO and moves to the main thread with withContext for view work.
        launch(Dispatchers.IO) {
            consumeTask()
        }
    }

    /**
     * Lifecycle OnDestroy
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        // Cancelling the MainScope stops the consumer and any pending hide timer; closing the
        // channel ends its for loop.
        cancel()
        animTaskChannel.close()
        mShowEventListener.safeDispose()
        getUserInfoDisposable.safeDispose()
        LifecycleUtils.removeObserver(context, this)
        logi("InteractiveContainer onDestroy")
    }


    fun setMode(isMicOrderMode: Boolean) {
        this.isMicOrderMode = isMicOrderMode
    }

    /**
     * 开始位移动画
     */
    private suspend fun startInteractAnimation(seatPosPoint: Rect): Boolean {
        // Resumes only from onAnimationEnd, so the caller waits for the whole flight; giftView
        // becomes visible when the animation starts.
        return suspendCancellableCoroutine { continuation ->
            mRootView?.let { parent ->
                val target = scaleRect(seatPosPoint, 0.5f)
                userAvatarViewContainer.animateViewToAnotherView(parent, giftView, target, DEFAULT_INTERACTIVE_ANIM_TIME, 0L, AccelerateDecelerateInterpolator(), object : MyAnimatorListener() {
                    override fun onAnimationEnd(animation: Animator) {
                        continuation.resume(true) {
                            logi(TAG, "Interact animation end")
                        }
                    }

                    override fun onAnimationStart(animation: Animator) {
                        giftView.visibility = View.VISIBLE
                    }

                })
            }
        }
    }

    /**
     * 开启Interact Svga
     */
    private suspend fun startInteractSvga(svgaUrl: String?, svgaView: SVGAImageView): Boolean = if (!svgaUrl.isNullOrEmpty()) {
        // Returns false at once for a null or empty URL without touching the view.
        suspendCancellableCoroutine { continuation ->
            svgaView.visibility = View.VISIBLE
            // One loop, so onFinished marks the end of the single play.
            svgaView.loops = 1
            svgaView.callback = object : SVGACallback {
                override fun onFinished() {
                    svgaView.stopAnimation()
                    svgaView.visibility = View.GONE
                    continuation.resume(true) { logi(TAG, "Interact svga end") }
                }

                override fun onRepeat() {}

                override fun onPause() {}

                override fun onStep(frame: Int, percentage: Double) {}
            }
            Glide.with(svgaView.context)
                    .load(svgaUrl)
                    .addListener(object : RequestListener<Drawable> {
                        // A failed load also hides the view and resumes with true, so the consumer
                        // does not stall; returning false leaves Glide's usual failure handling in
                        // place.
                        override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>?, isFirstResource: Boolean): Boolean {
                            svgaView.stopAnimation()
                            svgaView.visibility = View.GONE
                            continuation.resume(true) { logi(TAG, "Interact svga end") }
                            return false
                        }

                        override fun onResourceReady(resource: Drawable?, model: Any?, target: Target<Drawable>?, dataSource: DataSource?, isFirstResource: Boolean): Boolean {
                            // Returning false lets Glide set the resource on the view as usual.
                            return false
                        }
                    }).into(svgaView)
        }
    } else false

    /**
     * 礼物在座位上的消失动画
     */
    private suspend fun startSeatAnimation(): Boolean = suspendCancellableCoroutine { continuation ->
        val translationY = ObjectAnimator.ofFloat(giftView, "translationY", giftView.translationY, giftView.translationY + 20)
        val alpha = ObjectAnimator.ofFloat(giftView, "alpha", giftView.alpha, 0f)
        val scaleX = ObjectAnimator.ofFloat(giftView, "scaleX", giftView.scaleX, 0.8f)
        val scaleY = ObjectAnimator.ofFloat(giftView, "scaleY", giftView.scaleY, 0.8f)
        // Moves down 20 px, fades to 0 and shrinks to 0.8 together over 300 ms; the end listener
        // hides the gift and restores alpha, scale and the 20 px offset so the next flight starts
        // from clean values.
        AnimatorSet().apply {
            addListener(object : MyAnimatorListener() {
                override fun onAnimationEnd(animation: Animator) {
                    giftView.visibility = View.GONE
                    giftView.alpha = 1f
                    giftView.translationY = giftView.translationY - 20
                    giftView.scaleX = 1f
                    giftView.scaleY = 1f
                    continuation.resume(true) { logi(TAG, "Seat view animation end") }
                }
            })
            playTogether(translationY, alpha, scaleX, scaleY)
            this.duration = DEFAULT_SEAT_ANIM_TIME
            start()
        }
    }
}
