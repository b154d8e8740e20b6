/*
 * Configures the app-wide Glide instance with cache sizes, a default decode format read from a
 * stored JSON preference, and a global listener that logs failures and reports each load outcome
 * to the statistics sink. Component registration routes GlideUrl loads through an OkHttp client.
 * It also adds an SVGA decoder for input streams and gives the SVGA parser its own thread pool.
 */
package com.yy.mobile

import android.content.Context
import com.bumptech.glide.Glide
import com.bumptech.glide.GlideBuilder
import com.bumptech.glide.Registry
import com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.DecodeFormat
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.engine.cache.InternalCacheDiskCacheFactory
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.module.AppGlideModule
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target
import com.bumptech.glide.request.target.ViewTarget
import com.opensource.svgaplayer.SVGAVideoEntity
import com.opensource.svgaplayer.log.LogConfig
import com.opensource.svgaplayer.SVGAEntityDecoder
import com.opensource.svgaplayer.SVGAParser
import com.almefen.zhuiyin.R
import com.yy.mobile.cache.YYLruBitmapPool
import com.yy.mobile.cache.YYLruResourceCache
import com.yy.mobile.config.BasicConfig
import com.yy.mobile.http.OkFetcher
import com.yy.mobile.mem.ResMemChecker
import com.yy.mobile.task.DefaultThreadFactory
import com.yy.mobile.task.DiscardPolicy
import com.yy.mobile.task.SvgaThreadPoolExecutor
import com.yy.mobile.util.log.MLog
import com.yy.mobile.util.pref.CommonPref
import com.yy.mobile.utils.NormalHandler
import com.yy.mobile.utils.SvgaPlayerLog
import com.garvato.business.statistic.StatisticService
import com.garvato.common.core.CoreManager
import java.io.InputStream
import java.util.concurrent.SynchronousQueue
import java.util.concurrent.TimeUnit
import org.json.JSONObject

class YYAppGlideModule : AppGlideModule() {
    override fun applyOptions(context: Context, builder: GlideBuilder) {
        super.applyOptions(context, builder)

        // Glide keeps its request on views under this id, which leaves the plain view tag free for
        // other code.
        ViewTarget.setTagId(R.id.glide_tag)
        // Sizes are in bytes: 120 MiB memory cache, 20 MiB bitmap pool and a 200 MiB disk cache in
        // internal storage. Each product fits in an Int before toLong.
        builder.setMemoryCache(YYLruResourceCache((120 * 1024 * 1024).toLong()))
        builder.setBitmapPool(YYLruBitmapPool((20 * 1024 * 1024).toLong()))
        builder.setDiskCache(InternalCacheDiskCacheFactory(context, (200 * 1024 * 1024).toLong()))

        val options = getConfigOptions()
        builder.setDefaultRequestOptions(options)

        builder.addGlobalRequestListener(object : RequestListener<Any> {
            override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Any>, isFirstResource: Boolean): Boolean {
                MLog.error(TAG, "load bitmap failed:$model")
                MLog.error(TAG, "load bitmap failed exception:", e)
                // Reporting is deferred through postAfterStartFinish. Code -2 marks a null or
                // empty model, and -1 marks any other failure.
                NormalHandler.postAfterStartFinish(Runnable {
                    val sink = CoreManager.getCore(StatisticService::class.java).defaultSink
                    if (model == null || model.toString().isEmpty()) {
                        sink.send("android:LoadPics", "-2")
                    } else {
                        sink.send("android:LoadPics", "-1")
                    }
                })
                // Both callbacks return false, so Glide still does its normal handling of the
                // result on the target.
                return false
            }

            override fun onResourceReady(resource: Any?, model: Any?, target: Target<Any>, dataSource: DataSource, isFirstResource: Boolean): Boolean {
                // ResMemChecker inspects each loaded resource before success code 0 is reported.
                ResMemChecker.check(resource, model, target)

                NormalHandler.postAfterStartFinish(Runnable {
                    CoreManager.getCore(StatisticService::class.java).defaultSink.send("android:LoadPics", "0")
                })
                return false
            }
        })
    }

    /**
     * Decode_format 1, or a debuggable build, selects RGB_565, which uses half the bytes per pixel
     * of ARGB_8888. An empty or malformed preference makes JSONObject throw before the debuggable
     * check, so "" yields ARGB_8888 even in debug builds.
     */
    private fun getConfigOptions(): RequestOptions {
        try {
            val jsonStr = CommonPref.instance().getString("android_glide_config", "")
            MLog.info(TAG, "config:$jsonStr")
            val json = JSONObject(jsonStr)
            val decodeFormat = json.optInt("decode_format", 0)
            if (decodeFormat == 1 || BasicConfig.getInstance().isDebuggable) {
                MLog.info(TAG, "getConfigOptions:$decodeFormat")
                return RequestOptions().format(DecodeFormat.PREFER_RGB_565)
            }
        } catch (ignored: Exception) {
        }

        return RequestOptions().format(DecodeFormat.PREFER_ARGB_8888)
    }

    override fun registerComponents(context: Context, glide: Glide, registry: Registry) {
        val client = OkFetcher.fetch("glide-ok")
        // Replaces Glide's default URL loader with an OkHttp one, built from the client OkFetcher
        // returns for "glide-ok".
        registry.replace(GlideUrl::class.java, InputStream::class.java, OkHttpUrlLoader.Factory(client.build()))
        val loader = SVGAEntityDecoder(
                context.cacheDir.absolutePath,
                glide.arrayPool
        )
        // Appended to the "SVGA" bucket, this decoder turns InputStream data into SVGAVideoEntity,
        // using the cache directory path and Glide's shared array pool.
        registry.append("SVGA", InputStream::class.java, SVGAVideoEntity::class.java, loader)

        LogConfig.setEnabled(true)
        LogConfig.setLogImp(SvgaPlayerLog())
        // The pool starts with no threads, has no thread limit and idles threads out after 60 s.
        // SynchronousQueue stores no tasks, so each submission reuses an idle thread or starts a
        // new one.
        SVGAParser.setThreadPoolExecutor(SvgaThreadPoolExecutor(
                0,
                Integer.MAX_VALUE,
                60L, TimeUnit.SECONDS,
                SynchronousQueue<Runnable>(),
                DefaultThreadFactory("svga"),
                DiscardPolicy()
        ))
    }

    /**
     * Log tag shared by the listener and the config reader.
     */
    private val TAG = "YYAppGlideModule"

}
