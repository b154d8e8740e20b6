/*
 * Wrappers around the SVGAImageView extensions, plus a loader that shows a still first frame.
 * loadSVGAFirstFrame decodes an SVGA through the Glide SVGA plugin. Inside the request listener it
 * sets the result on the view and steps to frame 0 without playing, applying the optional scale
 * type.
 */
package com.yy.mobile.ui.utils.ext

import android.content.Context
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.target.Target
import com.bumptech.glide.request.transition.Transition
import com.opensource.svgaplayer.SVGADrawable
import com.opensource.svgaplayer.SVGAImageView
import com.opensource.svgaplayer.SVGAVideoEntity
import com.opensource.svgaplayer.glideplugin.asSVGA
import com.yy.mobile.util.log.MLog

object SvgaImageViewUtils {
    fun loadSVGAFirstFrame(context: Context, svgaImageView: SVGAImageView, assetsResName: String,
                           scaleType: ImageView.ScaleType? = null) {
        val glide = Glide.with(context)
        glide.asSVGA().load(assetsResName).addListener(object : RequestListener<SVGAVideoEntity> {
            override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<SVGAVideoEntity>?, isFirstResource: Boolean): Boolean {
                MLog.debug("SvgaImageViewUtils", "onLoadFailed[]")
                return false
            }

            override fun onResourceReady(entity: SVGAVideoEntity?, model: Any?, target: Target<SVGAVideoEntity>?, dataSource: DataSource?, isFirstResource: Boolean): Boolean {
                MLog.debug("SvgaImageViewUtils", "onResourceReady[]")
                // All view work happens here rather than in the target. A null entity leaves the
                // view unchanged.
                entity?.let {
                    svgaImageView.setVideoItem(it)
                    svgaImageView.stepToFrameWithScaleType(0, false, scaleType)
                }
                return false
            }
        }).into(object : CustomTarget<SVGAVideoEntity>() {
            override fun onLoadCleared(placeholder: Drawable?) {
            }

            override fun onResourceReady(resource: SVGAVideoEntity, transition: Transition<in SVGAVideoEntity>?) {

            }
        })
    }

    /**
     * This does nothing unless the view currently holds an SVGADrawable.
     */
    fun setSvgaScaleType(svgaImageView: SVGAImageView, scaleType: ImageView.ScaleType) {
        (svgaImageView.drawable as? SVGADrawable)?.setScaleType(scaleType)

    }

    fun startPlaySVGA(image: SVGAImageView, assetsResName: String) {
        // This repeats the extension's empty check, so an empty name returns here without the
        // extension's log line.
        if (!TextUtils.isEmpty(assetsResName)) {
            image.startPlaySVGA(assetsResName)
        }
    }

    fun stepToFrameWithScaleType(svgaImageView: SVGAImageView, frame: Int, andPlay: Boolean, scaleType: ImageView.ScaleType?) {
        svgaImageView.stepToFrameWithScaleType(frame, andPlay, scaleType)
    }
}
