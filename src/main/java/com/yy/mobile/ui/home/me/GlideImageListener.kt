/*
 * Glide request listener that only logs load results under the MeFragment tag: an error with the
 * exception on failure and an info line on success.
 */
package com.yy.mobile.ui.home.me

import android.graphics.drawable.Drawable
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.yy.mobile.util.log.MLog

/**
 * - glide loading 接口
 */
class GlideImageListener : RequestListener<Drawable?> {

    override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable?>, isFirstResource: Boolean): Boolean {
        MLog.error("MeFragment", "onLoadFailed", e)
        // Returning false in both callbacks lets Glide go on to apply the error or resource to the
        // target as usual.
        return false
    }

    override fun onResourceReady(resource: Drawable?, model: Any?, target: Target<Drawable?>, dataSource: DataSource, isFirstResource: Boolean): Boolean {
        MLog.info("MeFragment", "onResourceReady")
        return false
    }
}
