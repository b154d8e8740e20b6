/*
 * Glide listener for the join animation request. On success it gives the decoded SVGAVideoEntity
 * to the activity's svga_join_view and starts playback, and on failure it only logs.
 */
package com.test

import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.opensource.svgaplayer.SVGADrawable
import com.opensource.svgaplayer.SVGAImageView
import com.opensource.svgaplayer.SVGAVideoEntity
import com.almefen.zhuiyin.R
import com.yy.mobile.util.log.MLog

class JoinViewLoadListener (private val activity: JoinViewActivity) : RequestListener<SVGAVideoEntity> {

    override fun onResourceReady(
        resource: SVGAVideoEntity?,
        model: Any?,
        target: Target<SVGAVideoEntity>?,
        dataSource: DataSource?,
        isFirstResource: Boolean
    ): Boolean {
        MLog.debug("JoinViewActivity", "onResourceReady[]")
        // resource!! throws if Glide delivers a null entity.
        SVGADrawable(resource!!)
        activity.findViewById<SVGAImageView>(R.id.svga_join_view)!!.setVideoItem(resource)
        activity.findViewById<SVGAImageView>(R.id.svga_join_view)!!.startAnimation()
        // Returning false lets Glide still call the target's onResourceReady.
        return false
    }

    override fun onLoadFailed(
        e: GlideException?,
        model: Any?,
        target: Target<SVGAVideoEntity>?,
        isFirstResource: Boolean
    ): Boolean {
        MLog.debug("JoinViewActivity", "onLoadFailed[]")
        // Returning false lets Glide pass the failure on to the target as well.
        return false
    }
}
