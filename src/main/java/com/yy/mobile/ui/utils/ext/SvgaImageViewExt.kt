/*
 * SVGAImageView extensions. startPlaySVGA loads a file from the app's assets through Glide into
 * the view and logs the outcome. stepToFrameWithScaleType applies an optional scale type to the
 * current drawable before jumping to a frame.
 */
package com.yy.mobile.ui.utils.ext

import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.opensource.svgaplayer.SVGADrawable
import com.opensource.svgaplayer.SVGAImageView
import com.almefen.zhuiyin.R
import com.yy.mobile.util.log.MLog

const val TTAG = "SvgaImageViewExt"

fun SVGAImageView.startPlaySVGA(assetsResName: String) {
    if (TextUtils.isEmpty(assetsResName)) {
        MLog.info(TTAG, "startPlaySVGA empty url")
        return
    }
    MLog.info(TTAG, "startPlaySVGA:$assetsResName $isAttachedToWindow ${getTag(R.id.mic_speaking_tag)}")
    try {
        Glide.with(this).load("file:///android_asset/$assetsResName").addListener(object : RequestListener<Drawable> {
            override fun onLoadFailed(e: GlideException?, model: Any, target: Target<Drawable>, isFirstResource: Boolean): Boolean {
                MLog.error(TTAG, "onLoadFailed:$assetsResName", e)
                // Returning false, here and in onResourceReady, leaves Glide's default handling in
                // place, so the result still reaches the view.
                return false
            }

            override fun onResourceReady(resource: Drawable?, model: Any, target: Target<Drawable>, dataSource: DataSource, isFirstResource: Boolean): Boolean {
                MLog.info(TTAG, "onResourceReady:$assetsResName")
                return false
            }
        }).into(this)
    } catch (e: Exception) {
        MLog.error(TTAG, "err", e)
    }
}

/**
 * 跳至指定帧，自定义scaleType
 */
fun SVGAImageView.stepToFrameWithScaleType(frame: Int, andPlay: Boolean, scaleType: ImageView.ScaleType?) {
    // The scale type is left unchanged when it is null or when the drawable is not an
    // SVGADrawable.
    scaleType?.let {
        (this.drawable as? SVGADrawable)?.setScaleType(it)
    }
    stepToFrame(frame, andPlay)
}
