/*
 * When invoked, this callback wraps the captured SVGAVideoEntity in an SVGADrawable, sets it on
 * the activity's svga_join_view and starts the animation. findViewById!! throws if that view is
 * missing.
 */
package com.test

import com.opensource.svgaplayer.SVGADrawable
import com.opensource.svgaplayer.SVGAImageView
import com.opensource.svgaplayer.SVGAVideoEntity
import com.almefen.zhuiyin.R
import com.yy.mobile.util.log.MLog

internal class JoinViewSetVideoComplete(
    private val activity: JoinViewActivity,
    private val svgaVideoEntity: SVGAVideoEntity
) : Function0<Unit> {

    override fun invoke() {
        MLog.debug("JoinViewActivity", "complete")
        val videoDrawable = SVGADrawable(svgaVideoEntity)
        with(activity) {
            findViewById<SVGAImageView>(R.id.svga_join_view)!!.setImageDrawable(videoDrawable)
            findViewById<SVGAImageView>(R.id.svga_join_view)!!.startAnimation()
        }
    }

}
