/*
 * Mirrors playback events from the moment audio view onto the post screen. Start switches to the
 * playing icon, re-shows and runs the recording animation and notifies the view model. Stop and
 * error only forward to the view model, and error also shows a playback-failed toast. Each
 * override calls super first.
 */
package com.yy.mobile.ui.home.moment.post

import android.view.View
import android.widget.ImageView
import com.opensource.svgaplayer.SVGAImageView
import com.almefen.zhuiyin.R
import com.yy.mobile.ui.home.moment.widgets.MomentAudioView
import com.yy.mobile.ui.utils.SingleToastUtil
import com.yy.mobile.ui.utils.ext.startPlaySVGA

class PostDynamicActivityPlayCallback(private val activity: PostDynamicActivity) :
        MomentAudioView.PlayCallBackAdapter() {

    override fun onPlayStart() {
        super.onPlayStart()
        activity.findViewById<ImageView>(R.id.recordingBtn)!!
                .setImageResource(R.drawable.ic_record_paying)
        // The animation must be made visible here because the stopped-recording state hid it.
        activity.findViewById<SVGAImageView>(R.id.recordingSvga)!!.visibility = View.VISIBLE
        activity.findViewById<SVGAImageView>(R.id.recordingSvga)!!
                .startPlaySVGA("svga/post_dynamic_record.svga")
        activity.mViewModel?.onPlayStart()
    }

    override fun onPlayStop() {
        super.onPlayStop()
        activity.mViewModel?.onPlayStop()
    }

    override fun onPlayError() {
        super.onPlayError()
        SingleToastUtil.showToast("播放失败")
        activity.mViewModel?.onPlayError()
    }

}
