/*
 * Receives fullscreen prop SVGA requests, but keeps no resource: it only logs clearing, failure
 * and readiness under the BigPropProxy tag. Because it is a CustomTarget built without a size,
 * Glide loads the original size.
 */
package com.garvato.business.prop.svga

import android.graphics.drawable.Drawable

import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.opensource.svgaplayer.SVGAVideoEntity
import com.yy.mobile.util.log.MLog

class FullscreenPropTarget : CustomTarget<SVGAVideoEntity>(){

    /**
     * Nothing is held, so there is nothing to release here.
     */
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
