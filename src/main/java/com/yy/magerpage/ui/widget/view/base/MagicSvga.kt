package com.yy.magerpage.ui.widget.view.base

import android.content.Context
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.opensource.svgaplayer.SVGACallback
import com.opensource.svgaplayer.SVGAImageView
import com.opensource.svgaplayer.SVGAVideoEntity
import com.yy.magerpage.model.widget.base.SvgaWidgetModel
import com.yy.magerpage.ui.widget.view.AbstractMagic
import com.yy.mobile.ui.utils.ext.SvgaImageViewUtils
import com.garvato.business.prop.svga.BigPropProxy

/**
 * The SVGA widget: plays the model's animation in an SVGAImageView (an asset by name, else the
 * remote sourceUrl) and passes the play events on to callback.
 */
open class MagicSvga(context: Context) : AbstractMagic<SvgaWidgetModel, SVGAImageView>(context) {

    var callback: SVGACallback? = null

    override fun getContentView(): SVGAImageView? {
        return SVGAImageView(context)
    }

    override fun analysisDetailData(model: SvgaWidgetModel) {
        val view = mContentView ?: return
        view.loops = model.loops
        view.clearsAfterStop = model.cleanAfterStop
        view.callback = callback
        val asset = model.assetUrl
        val source = model.sourceUrl
        if (!asset.isNullOrEmpty()) {
            SvgaImageViewUtils.startPlaySVGA(view, asset)
        } else if (!source.isNullOrEmpty()) {
            BigPropProxy.loadModelProp(source, object : RequestListener<SVGAVideoEntity> {
                override fun onResourceReady(resource: SVGAVideoEntity?, model: Any?, target: Target<SVGAVideoEntity>?,
                                             dataSource: DataSource?, isFirstResource: Boolean): Boolean {
                    if (resource != null) {
                        view.setVideoItem(resource)
                        startAnimation()
                    }
                    return false
                }

                override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<SVGAVideoEntity>?,
                                          isFirstResource: Boolean): Boolean {
                    return false
                }
            })
        }
    }

    /** Shows the widget for a new model. */
    fun updateModel(model: SvgaWidgetModel) {
        analysis(model)
    }

    fun startAnimation() {
        mContentView?.startAnimation()
    }

    fun stopAnimation() {
        stopTimer()
        mContentView?.stopAnimation()
    }

    /** Ends what a subclass times alongside the play; the widget itself keeps no timer. */
    open fun stopTimer() {
    }
}
