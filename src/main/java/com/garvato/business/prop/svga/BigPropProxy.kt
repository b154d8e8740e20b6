/*
 * Holds process-wide switches that decide how large SVGA props are loaded through Glide, and
 * starts those loads. The switches are derived from a JSON config. At object initialization the
 * config is read from CommonPref under android_glide_config, and updateConfig can replace it
 * later; every setter logs the new value. Both load methods read skipLargeSvgaMemCache to choose
 * whether Glide's memory cache is bypassed, and they report results through listeners attached to
 * each request.
 */
package com.garvato.business.prop.svga

import android.text.TextUtils

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestListener
import com.opensource.svgaplayer.SVGAVideoEntity
import com.opensource.svgaplayer.glideplugin.asSVGA
import com.yy.mobile.config.BasicConfig
import com.yy.mobile.util.log.MLog
import com.yy.mobile.util.pref.CommonPref
import com.garvato.business.revenue.UsedMessage

import org.json.JSONObject

object BigPropProxy {
    const val TAG = "BigPropProxy"

    /**
     * Set only by updateConfig: true when svga_glide is 1 or the build is debuggable. Its getter,
     * unlike the others, does not log.
     */
    var useNew: Boolean = false
        private set(value) {
            MLog.info(TAG, "set useNew:$value")
            field = value
        }
        get() {
            return field
        }

    /**
     * True when skip_large_bm_cache is true or the build is debuggable; every read is logged.
     */
    var skipLargeBitmapMemCache = false
        private set(value) {
            MLog.info(TAG, "set skipLargeBitmapMemCache:$value")
            field = value
        }
        get() {
            MLog.info(TAG, "get skipLargeBitmapMemCache:$field")
            return field
        }

    /**
     * True when skip_large_bm_mom_cache is true or the build is debuggable; every read is logged.
     */
    var skipLargeBitmapMemCacheMoment = false
        private set(value) {
            MLog.info(TAG, "set skipLargeBitmapMemCacheMoment:$value")
            field = value
        }
        get() {
            MLog.info(TAG, "get skipLargeBitmapMemCacheMoment:$field")
            return field
        }

    /**
     * Private: the two load methods read it as their default for skipMemoryCache.
     */
    private var skipLargeSvgaMemCache = false
        private set(value) {
            MLog.info(TAG, "set skipLargeSvgaMemCache:$value")
            field = value
        }
        get() {
            MLog.info(TAG, "get skipLargeSvgaMemCache:$field")
            return field
        }

    /**
     * Unlike the other switches, a debuggable build does not force this one on; only
     * glide_svga_join_show decides it.
     */
    var glideSvgaJoinShow = false
        private set(value) {
            MLog.info(TAG, "set glideSvgaJoinShow:$value")
            field = value
        }
        get() {
            MLog.info(TAG, "get glideSvgaJoinShow:$field")
            return field
        }

    /**
     * Holds the last object given to updateConfig, including null.
     */
    private var config: JSONObject? = null

    // Runs after the property initializers so the cached config is not overwritten
    init {
        // An empty or malformed stored string makes JSONObject throw, so the catch leaves every
        // switch at false, even in a debuggable build, because updateConfig is never reached.
        var data = CommonPref.instance().getString("android_glide_config", "")
        MLog.info(TAG, "get cache config:$data")
        try {
            updateConfig(JSONObject(data))
        } catch (e: Exception) {
            MLog.error(TAG, "parse err")
        }
    }

    /**
     * Accepts null, because every opt call goes through ?., so each switch then falls back to the
     * debuggable flag, and glideSvgaJoinShow falls back to false.
     */
    fun updateConfig(config: JSONObject?) {
        MLog.info(TAG, "updateConfig:$config")
        this.config = config
        val debuggable = BasicConfig.getInstance().isDebuggable
        // Comparing with == turns a null config into false rather than null; for example
        // {"svga_glide":1} in a release build gives true.
        useNew = (config?.optInt("svga_glide", 0) == 1) || debuggable
        skipLargeSvgaMemCache = (config?.optBoolean("skip_large_svga_cache", false) == true) || debuggable
        skipLargeBitmapMemCache = (config?.optBoolean("skip_large_bm_cache", false) == true) || debuggable
        skipLargeBitmapMemCacheMoment = (config?.optBoolean("skip_large_bm_mom_cache", false) == true) || debuggable
        glideSvgaJoinShow = config?.optBoolean("glide_svga_join_show", false) == true
    }

    fun loadFullscreenProp(usedMessage: UsedMessage, listener: BigPropCallback?) {
        // TextUtils.isEmpty treats null and "" alike, so either case reports failure at once and
        // starts no request.
        if(TextUtils.isEmpty(usedMessage.fullscreen)){
            listener?.onFailed(usedMessage)
            return
        }
        // With the application context, the request is not bound to any activity lifecycle.
        val context = BasicConfig.getInstance().getAppContext()
        // Each call builds a new FullscreenPropTarget, which only logs, so the loaded entity is
        // not handed to the callback; only usedMessage is.
        Glide.with(context).asSVGA()
                .skipMemoryCache(BigPropProxy.skipLargeSvgaMemCache)
                .load(usedMessage.fullscreen)
                .addListener(BigPropLoadListener(listener,usedMessage))
                .into(FullscreenPropTarget())
    }

    /**
     * A non-null skipCache overrides skipLargeSvgaMemCache for this request only. The caller
     * supplies its own Glide listener, and the target only logs.
     */
    fun loadModelProp(model:String,listener:RequestListener<SVGAVideoEntity>,skipCache: Boolean? = null) {
        val context = BasicConfig.getInstance().getAppContext()
        Glide.with(context).asSVGA()
                .load(model)
                .skipMemoryCache(skipCache ?: BigPropProxy.skipLargeSvgaMemCache)
                .addListener(listener)
                .into(ModelPropTarget())
    }
}
