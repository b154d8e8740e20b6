/*
 * Redraws the voice-recording panel of the post screen for each recording-state integer it
 * observes. It looks up the activity's views by id. It reads the activity view model's file path,
 * recording time and isCallbackOnStop flag. Value 0 resets everything and 1 shows recording in
 * progress. Value 2 loads the finished recording into the audio view, and 3 plays that file back.
 * Any other value changes nothing.
 */
package com.yy.mobile.ui.home.moment.post

import android.graphics.Color
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.Observer
import com.opensource.svgaplayer.SVGAImageView
import com.almefen.zhuiyin.R
import com.yy.mobile.ui.home.moment.widgets.MomentAudioView
import com.yy.mobile.ui.utils.ext.startPlaySVGA
import com.yy.mobile.ui.widget.MentionEditText

internal class PostDynamicActivityAudioObserver(private val activity: PostDynamicActivity) :
        Observer<Int> {

    override fun onChanged(state: Int?) {
        // A null emission is dropped, so no state branch runs.
        if (state == null) return
        when (state) {
            // 恢复初始状态
            0 -> {
                activity.findViewById<MomentAudioView>(R.id.momentAudioView)?.let {
                    // The flag is passed to stopPlay and falls back to false when there is no view
                    // model. PhotoSwitchListener sets it to false before clearRecord, and the end
                    // of this branch sets it back to true.
                    it.stopPlay(activity.mViewModel?.isCallbackOnStop ?: false)
                    // The empty URL with a -1 duration detaches the previous recording from the
                    // audio view.
                    it.setVoiceUrl("", -1L)
                    it.setTimeCountDownValue(null)
                }
                activity.goneView(
                        activity.findViewById(R.id.recordingSvga),
                        activity.findViewById(R.id.recordCancelBtn),
                        activity.findViewById(R.id.recordCancelBtnTip),
                        activity.findViewById(R.id.audioDelete),
                        activity.findViewById(R.id.momentAudioView)
                )
                activity.findViewById<SVGAImageView>(R.id.recordingSvga)!!.stopAnimation(true)
                // Once the audio is gone, posting depends on the text alone. For example, an empty
                // edit box leaves the release button disabled.
                activity.btnReleaseDynamicEnable(
                        activity.findViewById<MentionEditText>(R.id.editView)!!.text.toString().isNotEmpty()
                )
                activity.findViewById<ImageView>(R.id.recordingBtn)!!
                        .setImageResource(R.drawable.ic_record_idle)
                activity.findViewById<TextView>(R.id.recordingTip)!!
                        .text = "最长可录制60s，最短3s"
                activity.findViewById<TextView>(R.id.recordingTip)!!
                        .setTextColor(Color.parseColor("#ffbbbbbb"))
                activity.findViewById<TextView>(R.id.recordingBtnTip)!!
                        .text = "点击录音"
                // This re-arms the flag, so the next reset passes true to stopPlay unless a photo
                // switch clears it first.
                activity.mViewModel?.isCallbackOnStop = true
            }
            // 录制中
            1 -> {
                activity.visibleView(
                        activity.findViewById(R.id.momentAudioView),
                        activity.findViewById(R.id.recordingSvga)
                )
                activity.findViewById<SVGAImageView>(R.id.recordingSvga)!!
                        .startPlaySVGA("svga/post_dynamic_record.svga")
                activity.findViewById<MomentAudioView>(R.id.momentAudioView)?.let {
                    it.startPlayWave()
                    // The audio view is disabled while recording, and state 2 re-enables it.
                    it.isEnabled = false
                }
                activity.findViewById<ImageView>(R.id.recordingBtn)!!
                        .setImageResource(R.drawable.ic_record_paying)
                activity.findViewById<TextView>(R.id.recordingTip)!!
                        .setTextColor(Color.parseColor("#FF999999"))
                activity.findViewById<TextView>(R.id.recordingBtnTip)!!
                        .text = "停止录音"
            }
            // 停止录制
            2 -> {
                // The stopped state hides the animation and shows the cancel and delete controls.
                activity.findViewById<ImageView>(R.id.recordingBtn)!!
                        .setImageResource(R.drawable.ic_record_pause)
                activity.goneView(activity.findViewById(R.id.recordingSvga))
                activity.findViewById<SVGAImageView>(R.id.recordingSvga)!!.stopAnimation(true)
                activity.visibleView(
                        activity.findViewById(R.id.recordCancelBtn),
                        activity.findViewById(R.id.recordCancelBtnTip),
                        activity.findViewById(R.id.audioDelete)
                )
                activity.findViewById<MomentAudioView>(R.id.momentAudioView)?.let {
                    it.isEnabled = true
                    it.stopPlayWave()
                    it.stopPlay()
                    // This loads the recorded file with a -1 duration. The real length then comes
                    // from currRecordTime, which also seeds the countdown text. Without a view
                    // model, neither is set.
                    it.setVoiceUrl(activity.mViewModel?.dynamicAudioFilePath, -1)
                    activity.mViewModel?.let { vm ->
                        it.setDuration(vm.currRecordTime)
                        it.setTimeCountDownValue(vm.currRecordTime.toString())
                    }
                }
                activity.findViewById<TextView>(R.id.recordingBtnTip)!!
                        .text = "播放录音"
                // A finished recording enables release even when the text is empty, unlike the
                // reset branch.
                activity.btnReleaseDynamicEnable(true)
            }
            // 播放录音
            3 -> {
                // Playback uses the same file path as state 2. If there is no audio view, nothing
                // plays.
                activity.findViewById<MomentAudioView>(R.id.momentAudioView)?.playVoice(
                        activity.mViewModel?.dynamicAudioFilePath, -1
                )
            }
        }
    }

}
