/*
 * Configures an SVGA player view from a SvgaWidgetModel and starts playback. The model's text
 * entries become StaticLayouts and its image URLs become bitmaps fetched through Glide, and both
 * are collected in one SVGADynamicEntity. A local asset URL is played directly. Otherwise a remote
 * SVGA is loaded through BigPropProxy, the view is resized when the model asks for -2 sizes, and
 * the entity is then bound to the video. Player callbacks are forwarded to the base class's
 * callback, and onFinished also stops the base timer.
 */
package com.yy.mobile.ui.gamevoice.channelmsg.view.join

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.os.Build
import android.text.Layout
import android.text.StaticLayout
import android.text.TextPaint
import android.text.TextUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.target.Target
import com.bumptech.glide.request.transition.Transition
import com.opensource.svgaplayer.SVGACallback
import com.opensource.svgaplayer.SVGADynamicEntity
import com.opensource.svgaplayer.SVGAImageView
import com.opensource.svgaplayer.SVGAVideoEntity
import com.yy.magerpage.model.widget.base.SvgaTextAlignment
import com.yy.magerpage.model.widget.base.SvgaWidgetModel
import com.yy.magerpage.ui.widget.view.base.MagicSvga
import com.yy.magerpage.util.StringUtil
import com.yy.mobile.ui.utils.ext.SvgaImageViewUtils
import com.yy.mobile.util.log.MLog
import com.garvato.business.prop.svga.BigPropProxy

/**
 * SVGA 视图：解析 SvgaWidgetModel，设置动态文字、图片并播放
 */
class MagicSvgaViewNew(context: Context): MagicSvga(context) {
    val TAG = "MagicSvgaViewNew"

    /**
     * Loop count, clear-after-stop and the callback are set before any early return or load, so
     * they apply even when nothing is played afterwards.
     */
    override fun analysisDetailData(model: SvgaWidgetModel) {
        mContentView?.loops = model.loops
        mContentView?.clearsAfterStop = model.cleanAfterStop
        mContentView?.callback = object : SVGACallback {
            override fun onFinished() {
                // The timer is stopped before the listener hears onFinished, so the listener sees
                // the timer already halted.
                stopTimer()
                callback?.onFinished()
                MLog.info(TAG, "svga onFinished")
            }

            override fun onPause() {
                callback?.onPause()
                MLog.info(TAG, "svga onPause")
            }

            override fun onRepeat() {
                callback?.onRepeat()
                MLog.info(TAG, "svga onRepeat")
            }

            override fun onStep(frame: Int, percentage: Double) {}

        }

        // 为 dynamic 赋值
        var dynamic = SVGADynamicEntity()
        //设置数据
        for (item in model.textMap.entries) {
            // An empty key or empty text makes the whole method return here. Later text entries,
            // every image request and playback are then all skipped.
            if (!StringUtil.isEmpty(item.key) && !StringUtil.isEmpty(item.value.text)) {
                val textPaint = TextPaint()
                textPaint.isAntiAlias = true
                item.value.textSize?.let { textPaint.textSize = it }
                item.value.color?.let { textPaint.color = it }
                val align = when (item.value.alignment) {
                    // NORMAL and OPPOSITE stand in for LEFT and RIGHT on every API level; they
                    // follow text direction.
                    SvgaTextAlignment.LEFT -> Layout.Alignment.ALIGN_NORMAL
                    SvgaTextAlignment.RIGHT -> Layout.Alignment.ALIGN_OPPOSITE
                    SvgaTextAlignment.CENTER -> Layout.Alignment.ALIGN_CENTER
                }
                // Both branches give the same spacing, a multiplier of 1.0 plus 5 pixels extra per
                // line. The builder takes the extra before the multiplier, and the old constructor
                // takes the multiplier first.
                val layout = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    StaticLayout.Builder.obtain(item.value.text, 0, item.value.text.length, textPaint, 0)
                        .setLineSpacing(5.0f, 1.0f)
                        .setAlignment(align)
                        .build()
                } else {
                    StaticLayout(item.value.text, textPaint, 0, align, 1.0f, 5.0f, true)
                }

                // The layout is bound to the SVGA layer named by the map key.
                dynamic.setDynamicText(layout, item.key)
            }else{
                return
            }
        }
        //设置图片
        for (item in model.imageMap.entries) {
            // Entries with an empty key or URL are skipped here without stopping the method,
            // unlike the text loop.
            if (!StringUtil.isEmpty(item.key) && !StringUtil.isEmpty(item.value)) {
                // Each load is asynchronous, so the method carries on before any bitmap arrives.
                Glide.with(mContentView!!)
                    .asBitmap()
                    .load(item.value)
                    .addListener(object : RequestListener<Bitmap> {
                        override fun onLoadFailed(
                            e: GlideException?,
                            model: Any?,
                            target: Target<Bitmap>?,
                            isFirstResource: Boolean
                        ): Boolean {
                            MLog.error(TAG, "进场秀头像加载失败:$model,$e")
                            // Returning false from either listener method lets Glide go on to
                            // notify the target. On success, that delivers the bitmap to the
                            // CustomTarget below.
                            return false
                        }

                        override fun onResourceReady(
                            resource: Bitmap?,
                            model: Any?,
                            target: Target<Bitmap>?,
                            dataSource: DataSource?,
                            isFirstResource: Boolean
                        ): Boolean {
                            MLog.error(TAG, "进场秀头像加载成功")
                            return false
                        }
                    }).into(object :
                        CustomTarget<Bitmap>() {
                        override fun onLoadCleared(placeholder: Drawable?) {}
                        override fun onResourceReady(
                            resource: Bitmap,
                            transition: Transition<in Bitmap>?
                        ) {
                            // The bitmap goes into the same entity that setVideoItem receives
                            // later, whether it arrives before or after that call.
                            dynamic.setDynamicImage(resource, item.key)
                        }
                    })
            }
        }

        // A non-empty assetUrl takes priority over sourceUrl. This path passes only the view and
        // the URL, so the dynamic text and images are not handed to the player here.
        if (!TextUtils.isEmpty(model.assetUrl)) {
            //走本地资源
            SvgaImageViewUtils.startPlaySVGA(
                mContentView as SVGAImageView,
                model.assetUrl!!
            )
        } else if (!TextUtils.isEmpty(model.sourceUrl)) {
            //svga 走远程资源的
            try {
                // Exceptions thrown from within this call are caught and logged below.
                BigPropProxy.loadModelProp(model.sourceUrl!!, object : RequestListener<SVGAVideoEntity> {
                    override fun onResourceReady(
                        resource: SVGAVideoEntity?,
                        requestModel: Any?,
                        target: Target<SVGAVideoEntity>?,
                        dataSource: DataSource?,
                        isFirstResource: Boolean
                    ): Boolean {
                        if (resource != null) {
                            var svgaW = resource.videoSize.width
                            var svgaH = resource.videoSize.height

                            // 宽或高为 -2 时按 SVGA 原始宽高比例计算高度
                            val layoutParams = mContentView?.layoutParams
                            // A -2 width makes the layout take this view's current width. When
                            // height is also -2, the height follows the video's aspect ratio. For
                            // example, a width of 300 with a 750 by 1334 video gives 300 * 1334 /
                            // 750 = 533.6, stored as 533.
                            if (model.width == -2.0.toDouble()) {
                                layoutParams?.width = width
                                if (model.height == -2.0.toDouble() && layoutParams != null) {
                                    layoutParams.height = (width * svgaH / svgaW).toInt()
                                }
                            } else if (model.height == -2.0.toDouble() && layoutParams != null) {
                                // When only the height is -2, the ratio is applied to the content
                                // view's current width instead of this view's width.
                                layoutParams.height =
                                    (mContentView!!.width * svgaH / svgaW).toInt()
                            }
                            // The params are set again so that the changed width or height is
                            // applied to the view.
                            mContentView?.layoutParams = layoutParams

                            // The video is bound together with the dynamic entity before the
                            // animation starts, so the texts and any bitmaps already set are
                            // included.
                            mContentView?.setVideoItem(resource, dynamic)
                            mContentView?.startAnimation()
                            startAnimation()
                            MLog.error(TAG, "进场秀播放")
                        }
                        return false
                    }

                    override fun onLoadFailed(
                        e: GlideException?,
                        model: Any?,
                        target: Target<SVGAVideoEntity>?,
                        isFirstResource: Boolean
                    ): Boolean {
                        // A failed remote load is not logged, and nothing is played.
                        return false
                    }
                })

            } catch (e: Exception) {
                MLog.error(TAG, "load_svga_failed:", e)
            }
        }
    }

}
