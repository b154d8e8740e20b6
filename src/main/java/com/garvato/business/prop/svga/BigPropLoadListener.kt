/*
 * Passes the outcome of a Glide SVGA load to an optional callback, handing back the UsedMessage
 * the load was started for, and logs the model. Both handlers return false, so Glide still
 * delivers the result or the failure to the request's target.
 */
package com.garvato.business.prop.svga

import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.opensource.svgaplayer.SVGAVideoEntity
import com.yy.mobile.util.log.MLog
import com.garvato.business.revenue.UsedMessage

class BigPropLoadListener(private val listener: BigPropCallback?, private val usedMessage:UsedMessage) :RequestListener<SVGAVideoEntity>{
    override fun onResourceReady(resource: SVGAVideoEntity?, model: Any?, target: Target<SVGAVideoEntity>?, dataSource: DataSource?, isFirstResource: Boolean): Boolean {
        // A null listener only skips the callback; the log line is still written.
        listener?.onSuccess(usedMessage)
        MLog.info(BigPropProxy.TAG, "onResourceReady:${model}")
        return false
    }

    override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<SVGAVideoEntity>?, isFirstResource: Boolean): Boolean {
        listener?.onFailed(usedMessage)
        MLog.error(BigPropProxy.TAG, "onFailed:${model}", e)
        return false
    }
}
