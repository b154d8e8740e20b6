package com.garvato.business.prop.svga

import android.graphics.drawable.Drawable

import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.opensource.svgaplayer.SVGAVideoEntity
import com.yy.mobile.util.log.MLog

/**
 * Receives model prop SVGA requests, keeping no resource and only logging under the BigPropProxy
 * tag. Its log lines match FullscreenPropTarget's, so the log alone does not show which target
 * fired.
 */
class ModelPropTarget: CustomTarget<SVGAVideoEntity>() {

    override fun onLoadCleared(placeholder: Drawable?) {
        MLog.info(BigPropProxy.TAG, "onLoadCleared")
    }

    override fun onLoadFailed(errorDrawable: Drawable?) {
        MLog.error(BigPropProxy.TAG, "onLoadFailed")
    }

    override fun onResourceReady(resource: SVGAVideoEntity, transition: Transition<in SVGAVideoEntity>?) {
        MLog.info(BigPropProxy.TAG, "onResourceReady1")
    }
}
