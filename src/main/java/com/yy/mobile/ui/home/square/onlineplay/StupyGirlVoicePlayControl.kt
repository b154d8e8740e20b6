/*
 * Single shared controller that plays one voice clip at a time through CallClientApi and reports
 * playback to one ActionListener. It passes itself as the audio status listener on each play. The
 * playing flag and the current clip are updated from those callbacks, not from the calls that
 * start or stop audio. playVoice handles taps: it starts, stops or switches clips. A switch stops
 * the old clip and schedules the new one after a short delay on the main thread.
 */
package com.yy.mobile.ui.home.square.onlineplay

import com.yy.mobile.util.log.MLog
import com.garvato.business.call.CallAudioStatusListener
import com.garvato.business.call.callserver.CallClientApi
import com.garvato.common.core.CoreManager
import com.garvato.common.media.MediaCore

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.Flowable

import java.util.concurrent.TimeUnit

object StupyGirlVoicePlayControl : CallAudioStatusListener {

    private const val TAG = "StupyGirlVoicePlayControl"

    /**
     * Url and position of the clip being played. Both are null before the first play. onPlayStop
     * and destroy clear them to null and -1.
     */
    private var mCurrentPlayVoiceUrl: String? = null

    private var mCurrentPlayVoicePosition: Int? = null

    /**
     * onPlayStart sets it to true, and onPlayStop or onPalyError set it to false. stopPlay itself
     * does not change it.
     */
    private var isPlaying = false

    private var mActionListener: StupyGirlVoicePlayControl.ActionListener? = null

    /**
     * Pending delayed start from a switch. stopPlay and startPlay dispose it, so a later stop or
     * play cancels it.
     */
    private var mDelayStartPlay: Disposable? = null

    interface ActionListener {

        fun startPlayItem(voiceUrl: String?, position: Int?)

        fun stopPlayItem(voiceUrl: String?, position: Int?)

        fun setPlayProgress(voiceUrl: String?, position: Int?, times: Int?, timelen: Int?)
    }

    /**
     * Stops audio and clears all state and the listener. Any later stop callback has no listener
     * left to notify.
     */
    fun destroy() {
        MLog.info(TAG, "destroy")
        stopPlay()
        isPlaying = false
        mCurrentPlayVoiceUrl = null
        mCurrentPlayVoicePosition = -1
        mActionListener = null
    }

    fun getCurrentPlayVoicePosition(): Int? {
        return mCurrentPlayVoicePosition
    }

    fun getCurrentPlayVoiceUrl(): String? {
        return mCurrentPlayVoiceUrl
    }

    /**
     * Forwards progress with the current clip's url and position. The state argument is not used.
     */
    override fun onAudioPlayStatus(times: Int, timelen: Int, state: Int) {
        mActionListener?.setPlayProgress(mCurrentPlayVoiceUrl, mCurrentPlayVoicePosition, times, timelen)
    }

    override fun onDownLoadError() {
        MLog.info(TAG, "onDownLoadError")
    }

    override fun onFinishDownLoad() {
        MLog.info(TAG, "onFinishDownLoad")
    }

    override fun onPalyError() {
        isPlaying = false
        MLog.info(TAG, "onPalyError")
    }

    override fun onPlayStart() {
        isPlaying = true
        MLog.info(TAG, "onPlayStart")
    }

    override fun onPlayStop() {
        isPlaying = false
        MLog.info(TAG, "onPlayStop")
        // The listener hears about the stop before the url and position are cleared, so it can
        // still find the item to reset.
        mActionListener?.stopPlayItem(mCurrentPlayVoiceUrl, mCurrentPlayVoicePosition)
        MLog.info(TAG, "onPlayStop pos %s voiceUrl:%s", mCurrentPlayVoicePosition, mCurrentPlayVoiceUrl)
        mCurrentPlayVoiceUrl = null
        mCurrentPlayVoicePosition = -1
    }

    override fun onStartDownLoad() {
        MLog.info(TAG, "onStartDownLoad")
    }

    fun playVoice(voiceUrl: String, position: Int?) {

        MLog.info(TAG, "playVoice url:$voiceUrl,position:$position")

        // 两次点的位置不同(在播放当前用户的录音时点击其他用户或其他消息上的录音时)
        if (isPlaying) {
            // A different url or position switches clips. Tapping the same clip again acts as a
            // toggle and only stops it.
            if (voiceUrl != mCurrentPlayVoiceUrl || mCurrentPlayVoicePosition != position) {
                // 停止上一个声音
                stopPlay()
                MLog.info(TAG, "stopPlay and follow startPlay")
                // 延迟开始
                mDelayStartPlay = Flowable.timer(200, TimeUnit.MILLISECONDS)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe { startPlay(voiceUrl, position) }
            } else {
                // 两次点的位置相同，停止播放
                stopPlay()
            }
        } else {
            startPlay(voiceUrl, position)
        }
    }

    fun startPlay(voiceUrl: String, position: Int?) {
        if (!isPlaying) {
            MLog.info(TAG, "startPlay...")
            // Passes this object as the status listener, so the callbacks above drive isPlaying
            // and the progress updates.
            CoreManager.getCore(CallClientApi::class.java).playVoice(voiceUrl, this)
            mCurrentPlayVoiceUrl = voiceUrl
            mCurrentPlayVoicePosition = position

            MLog.info(TAG, "startPlay pos %s voiceUrl:%s", mCurrentPlayVoicePosition, mCurrentPlayVoiceUrl)

            mActionListener?.startPlayItem(voiceUrl, position)

            // Disposing here drops any still-pending delayed start, so it cannot trigger a second
            // play.
            mDelayStartPlay?.dispose()
        } else {
            MLog.info(TAG, "is playing")
        }
    }

    fun stopPlay() {
        // Cancels any pending switch first, so a stop also abandons a scheduled start.
        mDelayStartPlay?.dispose()
        val mediaCore = CoreManager.getCore(MediaCore::class.java)
        mediaCore.stopPlayVoice()
        MLog.info(TAG, "stopPlay...")
    }

    fun setActionListener(actionListener: StupyGirlVoicePlayControl.ActionListener) {
        mActionListener = actionListener
    }
}
