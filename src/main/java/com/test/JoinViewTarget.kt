/*
 * Glide target with empty callbacks: it receives the loaded entity but keeps nothing, so clearing
 * has nothing to release. JoinViewLoadListener does the display.
 */
package com.test

import android.graphics.drawable.Drawable
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.opensource.svgaplayer.SVGAVideoEntity

class JoinViewTarget : CustomTarget<SVGAVideoEntity>() {

    override fun onResourceReady(
        resource: SVGAVideoEntity,
        transition: Transition<in SVGAVideoEntity>?
    ) {
    }

    override fun onLoadCleared(placeholder: Drawable?) {
    }
}
