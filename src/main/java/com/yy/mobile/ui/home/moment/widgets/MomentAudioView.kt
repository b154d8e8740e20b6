/*
 * Plays a moment's voice clip inside a fixed-size card with a play/pause icon, an SVGA wave
 * animation and a seconds countdown. Playback state lives in the companion object and is shared by
 * every instance, so each view checks its own URL and dynamic id against the current ones
 * (isPlayingItem) to decide whether to draw itself as playing. A tap calls playVoice, which hands
 * the clip to CallClientApi with this view as listener. The status callbacks update the shared
 * state and push EVENT_UPDATE_AUDIO_VIEW through RxUtils, so every subscribed instance redraws.
 * The per-second countdown pushes the same event, and EVENT_STOP_AUDIO_VIEW stops playback from
 * anywhere.
 */
package com.yy.mobile.ui.home.moment.widgets

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.opensource.svgaplayer.SVGAImageView
import com.trello.rxlifecycle2.android.ActivityEvent
import com.trello.rxlifecycle2.components.support.RxFragmentActivity
import com.almefen.zhuiyin.R
import com.yy.mobile.GarvaToApp
import com.yy.mobile.permission.PermissionNeverShowInfo
import com.yy.mobile.permission.annotation.NeedPermission
import com.yy.mobile.permission.annotation.PermissionCancel
import com.yy.mobile.permission.annotation.PermissionNeverShow
import com.yy.mobile.permission.bean.PermissionCanceledInfo
import com.yy.mobile.ui.toast.Toast
import com.yy.mobile.ui.utils.LifecycleUtils
import com.yy.mobile.ui.utils.ResStringUtils
import com.yy.mobile.ui.utils.SingleToastUtil
import com.yy.mobile.ui.utils.ViewUtils
import com.yy.mobile.ui.utils.ext.logi
import com.yy.mobile.ui.utils.ext.startPlaySVGA
import com.yy.mobile.ui.utils.ext.stopAnimationSafe
import com.yy.mobile.ui.utils.ext.toPx
import com.yy.mobile.util.AppHelperUtils
import com.yy.mobile.util.NetworkUtils
import com.yy.mobile.util.RxUtils
import com.yy.mobile.util.log.MLog
import com.yy.mobile.utils.TypeFaceUtils
import com.garvato.business.call.CallAudioStatusListener
import com.garvato.business.call.callserver.CallClientApi
import com.garvato.business.statistic.StatisticReport
import com.garvato.common.core.CoreManager
import com.garvato.common.media.MediaCore
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import java.io.File
import java.util.concurrent.TimeUnit
import kotlin.math.ceil

/**
 * Passed as the CallAudioStatusListener to CallClientApi, and registered as a LifecycleObserver in
 * init so that onDestroy runs when the host is destroyed.
 */
class MomentAudioView : ConstraintLayout, CallAudioStatusListener, LifecycleObserver {
    lateinit var ivPlay: ImageView
    lateinit var ivWave: SVGAImageView
    lateinit var tvTimeCountDown: TextView

    /**
     * Subscription of the per-second countdown from countDownInternal; resetView disposes it.
     */
    private var mDisposable: Disposable? = null

    /**
     * Remote URL or local file path; while it is null, taps do nothing.
     */
    private var mVoiceUrl: String? = null

    /**
     * Held in seconds once setVoiceUrl has converted it; shown while idle and used to cap the
     * countdown start.
     */
    private var mDuration = 0
    private var mDynamicId: Long = 0

    var playCallBack: PlayCallBack? = null
    var type: Int = 0
    private var mUid: Long = 0
    /**
     * Kept until the next stopPlay call; when false, onPlayStop and onDownLoadError skip
     * playCallBack.onPlayStop.
     */
    private var isCallBackStop: Boolean = true

    /**
     * init has already bound ivPlay to the inflated image and put the click listener on it; this
     * line then replaces the field with the passed view, which gets no listener here.
     */
    constructor(context: Context, ivPlay: ImageView) : super(context) {
        init(context)
        this.ivPlay = ivPlay
    }

    constructor(context: Context, set: AttributeSet?) : super(context, set) {
        init(context)
    }

    constructor(context: Context, set: AttributeSet?, i: Int) : super(context, set, i) {
        init(context)
    }

    private fun init(context: Context) {
        LifecycleUtils.addObserver(context, this)
        LayoutInflater.from(context).inflate(R.layout.layout_moment_audio_view, this, true)
        ivPlay = findViewById(R.id.img_play)!!
        ivWave = findViewById(R.id.img_wave)!!
        tvTimeCountDown = findViewById(R.id.tv_time_countdown)!!
        // One listener is shared by the container and its children, so a tap anywhere toggles
        // playback.
        val onClick = View.OnClickListener {
            mVoiceUrl?.let { voiceUrl ->
                playVoice(voiceUrl, mDynamicId)
            }
        }
        ivPlay.setOnClickListener(onClick)
        ivWave.setOnClickListener(onClick)
        this.setOnClickListener(onClick)
        this.tvTimeCountDown.setOnClickListener(onClick)
        var typeface = TypeFaceUtils.getHagoNumber()
        this.tvTimeCountDown.typeface = typeface;

        setPadding(0, 0, 0, 0)
        //可根据自己的业务设置背景

        ViewUtils.setBackground(this, R.mipmap.moment_audio_view_bg)

        //可根据自己的业务设置其他尺寸
        maxHeight = com.ixnofen.R.dimen.dp_62.toPx()
        // Min and max are set to the same values, which pins the card's height and width.
        minHeight = com.ixnofen.R.dimen.dp_62.toPx()
        maxHeight = com.ixnofen.R.dimen.dp_62.toPx()
        maxWidth = com.ixnofen.R.dimen.dp_206.toPx()
        minWidth = maxWidth

        // The event subscriptions exist only when the host activity is an RxFragmentActivity, and
        // they end at its DESTROY; otherwise this view ignores both broadcast events.
        var context = AppHelperUtils.findActivity(context)
        if (context is RxFragmentActivity) {
            RxUtils.instance().addObserver<Boolean>(EVENT_STOP_AUDIO_VIEW)
                    .compose(context.bindUntilEvent(ActivityEvent.DESTROY))
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe {
                        // The pushed Boolean is not used; stopPlay runs with its default argument
                        // true.
                        stopPlay()
                    }
            RxUtils.instance().addObserver<Int>(EVENT_UPDATE_AUDIO_VIEW)
                    .compose(context.bindUntilEvent(ActivityEvent.DESTROY))
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe {
                        // Every instance receives each update. Views that are not current reset to
                        // idle with their full duration, and the current one shows mCountDown,
                        // falling back to mDuration if it is negative.
                        if (!isPlayingItem()) {
                            stopPlayWave()
                            ivPlay.setImageResource(R.mipmap.moment_audio_view_play)
                            setTimeCountDownValue("$mDuration")
                        } else {
                            setStartPlayingView()
                            setTimeCountDownValue("${if (mCountDown >= 0) mCountDown else mDuration}")
                        }
                    }
        }
    }

    /**
     * http and https URLs always go through the remote path, and a plain path counts as local only
     * if the file exists. For example, a missing "/sdcard/a.aac" is treated as needing download.
     */
    private fun isNeedDownload(voiceUrl: String): Boolean {
        return voiceUrl.startsWith("http:") || voiceUrl.startsWith("https:") || !File(voiceUrl).exists()
    }

    /**
     * && binds tighter than ||, so the view matches by positive dynamic id or by equal non-empty
     * URL, and only while the shared isPlaying is set. Two views with the same URL and id 0 both
     * match.
     */
    private fun isPlayingItem(): Boolean {
        return isPlaying && (mDynamicId > 0 && mDynamicId == mCurrentPlayingDynamicId || !TextUtils.isEmpty(mVoiceUrl) && mVoiceUrl.equals(
                mCurrentPlayingVoiceUrl
        ))
    }

    /**
     * The cancel and never-show cases are handled by the annotated permissionCanceled and
     * permissionNeverShow below.
     */
    @NeedPermission(permissions = [Manifest.permission.WRITE_EXTERNAL_STORAGE])
    fun playVoice(voiceUrl: String?, dynamicId: Long) {
        if (voiceUrl.isNullOrEmpty()) {
            return
        }
        logi(TAG, "playVoice dynamicId$dynamicId,voiceUrl$voiceUrl")
        // The stop-or-switch check compares the current URL with this view's mVoiceUrl, not with
        // the voiceUrl argument.
        if (isPlaying) {
            if (mCurrentPlayingVoiceUrl != null
                    && mCurrentPlayingVoiceUrl.equals(mVoiceUrl)
                    && mCurrentPlayingDynamicId == dynamicId
            ) {
                stopPlay()
            } else {
                // startDownloadOrPlayAudio refuses while isPlaying, so the new clip starts only
                // after a 200 ms timer. timer emits once; if onPlayStop has not cleared isPlaying
                // by then, the start only logs.
                stopPlay()
                MLog.info(TAG, "stopPlay and follow startPlay")
                mDelayStartPlay = Observable.timer(200, TimeUnit.MILLISECONDS)
                        .take(10)
                        .observeOn(AndroidSchedulers.mainThread())
                        .doFinally { MLog.info(TAG, "playVoice doFinally") }
                        .subscribe {
                            startDownloadOrPlayAudio(voiceUrl, dynamicId)
                        }
            }
        } else {
            startDownloadOrPlayAudio(voiceUrl, dynamicId)
        }
    }

    /**
     * Does nothing while any clip is playing. It also disposes any pending delayed start, so a
     * later tap overrides an earlier switch.
     */
    internal fun startDownloadOrPlayAudio(voiceUrl: String, dynamicId: Long) {
        if (!isPlaying) {
            mDelayStartPlay?.dispose()
            MLog.info(TAG, "startPlay...")
            if (isNeedDownload(voiceUrl)) {
                // When offline, playback goes ahead only if getVoiceCachePath points to an
                // existing file. Otherwise the view runs onPlayStop to reset and shows a toast.
                if (!NetworkUtils.isNetworkStrictlyAvailable(GarvaToApp.gContext)) {
                    val cachePath = CoreManager.getCore(CallClientApi::class.java).getVoiceCachePath(voiceUrl)
                    if (!File(cachePath).exists()) {
                        onPlayStop()
                        SingleToastUtil.showToast(GarvaToApp.gContext.getString(com.ixnofen.R.string.network_not_available))
                        return
                    }
                }
                CoreManager.getCore(CallClientApi::class.java).playVoice(voiceUrl, this);
                MLog.info(TAG, "startPlay playVoice online...")
            } else {
                CoreManager.getCore(CallClientApi::class.java).playFile(voiceUrl, this);
                MLog.info(TAG, "startPlay playFile local...")
            }
            // Shared state is set right after the start call and before onPlayStart arrives, so
            // isPlayingItem is already true when setStartPlayingView draws the pause state.
            mCurrentPlayingVoiceUrl = voiceUrl
            mCurrentPlayingDynamicId = dynamicId
            isPlaying = true
            setStartPlayingView()
            // Reports this view's type, mUid and mDynamicId, not the dynamicId argument.
            reportPlay()
        } else {
            MLog.info(TAG, "is playing")
        }
    }

    /**
     * interval(0, 1s) with take(maxCount + 1) emits 0..maxCount, so mCountDown runs maxCount down
     * to 0. For example, 3 gives 3, 2, 1, 0 over about 3 s, and each value is broadcast so the
     * views redraw.
     */
    private fun countDownInternal(maxCount: Int) {
        mDisposable = Observable.interval(0, 1, TimeUnit.SECONDS)
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .take(maxCount.toLong() + 1)
                .subscribe {
                    MLog.debug(
                            TAG,
                            "num:$it,isPlayingItem()=${
                                isPlayingItem()
                            },isPlaying=$isPlaying," +
                                    "isSameDynamicId=${
                                        mDynamicId > 0 && mDynamicId == mCurrentPlayingDynamicId
                                    }," +
                                    "mDynamicId:$mDynamicId,mCurrentPlayingDynamicId=$mCurrentPlayingDynamicId"
                    )
                    if (it != null) {
                        mCountDown = maxCount - it.toInt()
                        RxUtils.instance().push(EVENT_UPDATE_AUDIO_VIEW, mCountDown)
                    }
                }
        // Blocks startVoiceCountDown from starting a second timer until a stop or error clears it.
        isCountDown = true
    }

    @SuppressLint("SetTextI18n")
    fun setTimeCountDownValue(value: String?) {
        if (TextUtils.isEmpty(value)) {
            tvTimeCountDown.visibility = View.GONE
            tvTimeCountDown.text = ""
        } else {
            tvTimeCountDown.visibility = View.VISIBLE
            tvTimeCountDown.text = "${value}s"
        }
    }

    private fun reportPlay() {
        CoreManager.getCore(StatisticReport::class.java).reportMomentAudioPlay(
                "$type",
                "$mUid",
                "$mDynamicId"
        )
    }

    fun setDuration(duration: Int) {
        mDuration = duration
    }

    /**
     * Binds a clip to this view and redraws it as idle or playing, depending on whether it is the
     * current item.
     */
    fun setVoiceUrl(voiceUrl: String?, dynamicId: Long, duration: Int, uid: Long) {
        this.mVoiceUrl = voiceUrl
        this.mDynamicId = dynamicId
        mDuration = duration
        mUid = uid
        // values above 1000 are milliseconds, round up to whole seconds
        if (mDuration > 1000) {
            // For example, 1500 becomes 2, while exactly 1000 is left as 1000.
            mDuration = ceil(mDuration / 1000.0).toInt()
        }
        if (!isPlayingItem()) {
            stopPlayWave()
            ivPlay.setImageResource(R.mipmap.moment_audio_view_play)
            // A zero duration becomes "", which hides the label.
            setTimeCountDownValue("${if (mDuration > 0) mDuration else ""}")
        } else {
            setStartPlayingView()
            setTimeCountDownValue("${if (mCountDown > 0) mCountDown else ""}")
        }
        logi(TAG, "setVoiceUrl ${isPlayingItem()} $mCountDown dynamicId$dynamicId,voiceUrl$mVoiceUrl")
    }

    fun setVoiceUrl(voiceUrl: String?, dynamicId: Long) {
        setVoiceUrl(voiceUrl, dynamicId, 0, 0)
    }

    /**
     * Only asks MediaCore to stop. Clearing the state and resetting the views happen later, in the
     * onPlayStop callback.
     */
    fun stopPlay(isCallBackStop: Boolean = true) {
        this.isCallBackStop = isCallBackStop
        mDelayStartPlay?.dispose()
        CoreManager.getCore(MediaCore::class.java).stopPlayVoice()
        MLog.info(TAG, "stopPlay...")
    }

    /**
     * Runs on the UI thread of the host activity; if findActivity returns null, nothing is reset.
     */
    private fun resetView(includeText: Boolean = true) {
        AppHelperUtils.findActivity(context)?.runOnUiThread {
            mDisposable?.dispose()
            mCountDown = 0
            ivPlay.setImageResource(R.mipmap.moment_audio_view_play)
            if (includeText) {
                setTimeCountDownValue("$mDuration")
            }
            stopPlayWave()
            playCallBack?.resetView()
            MLog.info(TAG, "resetView $mDynamicId")
        }
    }

    /**
     * Draws nothing unless this view is the current item. Calling it again is harmless because
     * startPlayWave skips an animation that is already running.
     */
    private fun setStartPlayingView() {
        if (isPlayingItem()) {
            ivPlay.setImageResource(R.mipmap.moment_audio_view_pause)
            if (tvTimeCountDown.visibility != View.VISIBLE) {
                tvTimeCountDown.visibility = View.VISIBLE
            }
            startPlayWave()
            playCallBack?.setStartPlayingView()
            MLog.info(TAG, "setStartPlayingView")
        }
    }

    /**
     * Converts milliseconds to whole seconds, rounding up, and caps the result at mDuration when
     * that is at least 1. For example, 8200 ms with mDuration 8 gives 9, then 8. Because
     * isCountDown is set after the first report, later reports do not restart the countdown.
     */
    override fun onAudioPlayStatus(status: Int, filePlayTime: Int, totalTime: Int) {
        if (isPlayingItem()) {
            MLog.debug(TAG, "onAudioPlayStatus filePlayTime=$filePlayTime")
            val xs = ceil((filePlayTime.toFloat()) / 1000).toInt()
            startVoiceCountDown(if (1 <= mDuration && xs > mDuration) mDuration else xs)
        }
    }

    /**
     * A negative value is clamped to 0 for the timer, but mCountDown and playCallBack get the raw
     * value.
     */
    private fun startVoiceCountDown(countDown: Int) {
        if (isPlayingItem()) {
            if (isCountDown) {
                return
            }
            mCountDown = countDown
            countDownInternal(if (countDown < 0) 0 else countDown)
            playCallBack?.startVoiceCountDown(countDown)
            setStartPlayingView()
            MLog.info(TAG, "startVoiceCountDown %s", countDown)
        }
    }

    /**
     * Clears the shared state as onPlayStop does, also asks MediaCore to stop, and shows a network
     * toast.
     */
    override fun onDownLoadError() {
        MLog.info(TAG, "onDownLoadError");
        isPlaying = false
        mDelayStartPlay?.dispose()
        stopPlay()
        mCountDown = 0
        resetView()
        isCountDown = false
        mCurrentPlayingVoiceUrl = null
        mCurrentPlayingDynamicId = 0
        if (isCallBackStop) {
            playCallBack?.onPlayStop()
        }
        SingleToastUtil.showToast("网络不给力！")
    }

    override fun onFinishDownLoad() {
        MLog.info(TAG, "onFinishDownLoad");
    }

    /**
     * Notifies playCallBack.onPlayError whatever isCallBackStop is, then broadcasts so the other
     * views redraw.
     */
    override fun onPalyError() {
        isPlaying = false
        resetView()
        isCountDown = false
        mCurrentPlayingVoiceUrl = null
        mCurrentPlayingDynamicId = 0
        playCallBack?.onPlayError()
        RxUtils.instance().push(EVENT_UPDATE_AUDIO_VIEW, mCountDown)
        MLog.info(TAG, "onPlayError");
    }

    /**
     * The countdown does not start here; it starts on the first onAudioPlayStatus.
     */
    override fun onPlayStart() {
        mCountDown = 0
        isPlaying = true
        playCallBack?.onPlayStart()
        MLog.info(TAG, "onPlayStart");
    }

    /**
     * Clearing isPlaying and the current URL and id lets the next startDownloadOrPlayAudio
     * proceed. The broadcast makes every view see no current item and return to idle.
     */
    override fun onPlayStop() {
        isPlaying = false
        mCountDown = 0
        resetView()
        isCountDown = false
        mCurrentPlayingVoiceUrl = null
        mCurrentPlayingDynamicId = 0
        if (isCallBackStop) {
            playCallBack?.onPlayStop()
        }
        RxUtils.instance().push(EVENT_UPDATE_AUDIO_VIEW, mCountDown)
        MLog.info(TAG, "onPlayStop countDownNum :${mCountDown}")
    }

    override fun onStartDownLoad() {
        MLog.info(TAG, "onStartDownLoad");
    }

    /**
     * Shows a short toast when the permission request is cancelled.
     */
    @PermissionCancel
    fun permissionCanceled(canceledInfo: PermissionCanceledInfo?) {
        Toast.makeText(context, "需要开启相关权限，才可以使用该功能", Toast.LENGTH_SHORT).show();
    }


    /**
     * Opens a dialog built from the list of denied permissions.
     */
    @PermissionNeverShow
    fun permissionNeverShow(neverShowInfo: PermissionNeverShowInfo) {
        ResStringUtils.showPermissionTipDialog(
                context,
                ResStringUtils.getPermissionTips(
                        context,
                        neverShowInfo.denyList
                )
        )
    }

    /**
     * stopPlay here stops whatever clip is playing, because playback state is shared and not tied
     * to this view.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        LifecycleUtils.removeObserver(context, this)
        isCountDown = false
        resetView()
        stopPlay()
        ivWave.stopAnimationSafe();
    }

    /**
     * Skips the start while the wave is already animating, so repeated calls do not restart it.
     */
    fun startPlayWave() {
        if (!ivWave.isAnimating) {
            MLog.info(TAG, "startPlaySVGA")
            ivWave.startPlaySVGA(playVoiceWaveAnim)
        }
    }

    /**
     * Replaces the animation with the static wave image.
     */
    fun stopPlayWave() {
        ivWave.stopAnimation()
        ivWave.setImageResource(R.mipmap.moment_audio_view_default_wave)
    }

    /**
     * Empty implementations, so a listener overrides only the callbacks it needs.
     */
    abstract class PlayCallBackAdapter : PlayCallBack {
        override fun setStartPlayingView() {

        }

        override fun startVoiceCountDown(countDown: Int) {
        }

        override fun resetView() {
        }

        override fun onPlayStop() {
        }

        override fun onPlayStart() {
        }

        override fun onPlayError() {
        }

    }

    /**
     * Lets an outside listener mirror this view's playing, countdown and reset states.
     */
    interface PlayCallBack {
        fun setStartPlayingView()

        /**
         * @param countDown seconds
         */
        fun startVoiceCountDown(countDown: Int)

        fun resetView()

        fun onPlayStop()

        fun onPlayStart()

        fun onPlayError()
    }

    companion object {
        //动态的语音动画
        const val playVoiceWaveAnim = "svga/moment_audio_play_wave.svga"
        const val TAG = "MomentAudioView"
        const val EVENT_UPDATE_AUDIO_VIEW = "EVENT_UPDATE_AUDIO_VIEW"
        const val EVENT_STOP_AUDIO_VIEW = "EVENT_STOP_AUDIO_VIEW"
        @Volatile
        private var isPlaying: Boolean = false

        @Volatile
        private var isCountDown: Boolean = false

        @Volatile
        private var mCurrentPlayingVoiceUrl: String? = null

        @Volatile
        private var mCurrentPlayingDynamicId: Long = 0

        /**
         * The pending delayed start from playVoice; stopPlay, onDownLoadError and
         * startDownloadOrPlayAudio dispose it.
         */
        @Volatile
        private var mDelayStartPlay: Disposable? = null

        @Volatile
        private var mCountDown = 0
        /**
         * Any subscribed instance that receives this calls stopPlay.
         */
        fun stopPlayAudio() {
            RxUtils.instance().push(EVENT_STOP_AUDIO_VIEW, false)
        }
    }
}
