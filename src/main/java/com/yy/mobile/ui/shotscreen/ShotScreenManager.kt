/*
 * Watches the MediaStore image tables for new screenshots, hands each accepted image path to a
 * registered callback, and then shares that image either to in-app chats or through ShareSDK
 * platforms. registerContentObserver must be called first: it stores the window size, a weak
 * context, the start time and the callback, and registers two MediaContentObservers on a
 * main-thread handler. Each change queries the newest image row, and handleMediaRowData filters it
 * through checkScreenShot, the checkCallback duplicate list and the shouldShowShareDialog
 * throttle. The activity visible when the callback fires is kept weakly, so that share can later
 * compress the image under its lifecycle before shareImg builds the ShareRequest.
 */
package com.yy.mobile.ui.shotscreen

import android.app.Activity
import android.content.ContentResolver
import android.content.Context
import android.content.Intent
import android.database.ContentObserver
import android.database.Cursor
import android.graphics.BitmapFactory
import android.graphics.Point
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.provider.MediaStore
import android.text.TextUtils

import cn.sharesdk.framework.Platform
import cn.sharesdk.framework.PlatformActionListener
import cn.sharesdk.onekeyshare.ShareContentCustomizeCallback
import cn.sharesdk.tencent.qq.QQ

import com.bilibili.boxing.utils.ImageCompressor
import com.trello.rxlifecycle2.android.ActivityEvent
import com.trello.rxlifecycle2.components.support.RxFragmentActivity
import com.yy.android.ShareSDKModel
import com.yy.android.SharePlatform
import com.yy.android.ShareRequest
import com.yy.mobile.GarvaToApp
import com.yy.mobile.ui.component.action.CancelAction
import com.yy.mobile.ui.component.action.fetcher.RecentChatMixedMemberFetcher
import com.yy.mobile.ui.component.builder.Builder
import com.yy.mobile.ui.gamevoice.ShareImageAction
import com.yy.mobile.ui.utils.SingleToastUtil
import com.yy.mobile.util.BasicFileUtils
import com.yy.mobile.util.RxUtils
import com.yy.mobile.util.ScreenUtil
import com.yy.mobile.util.StringUtils
import com.yy.mobile.util.YYFileUtils
import com.yy.mobile.util.log.MLog
import com.yy.mobile.util.pref.CommonPref
import com.garvato.business.config.AppSwitchConfig
import com.garvato.business.statistic.StatisticReport
import com.garvato.business.uploadMedia.media.UrlGenerator
import com.garvato.common.core.CoreManager

import io.reactivex.Maybe
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer

import java.io.File
import java.lang.ref.WeakReference
import java.util.ArrayList
import java.util.concurrent.TimeUnit

class ShotScreenManager private constructor() {

    /**
     * One observer per image table (internal and external). Both stay null until
     * registerContentObserver runs.
     */
    private var mInternalObserver: MediaContentObserver? = null
    private var mExternalObserver: MediaContentObserver? = null

    /**
     * Bound to the main looper, so every observer onChange, and the whole query and filter chain,
     * runs on the main thread.
     */
    private val mHandler = Handler(Looper.getMainLooper())
    private var callback: IShotScreenCallback? = null
    /**
     * Window size captured at registration. checkScreenShot compares image dimensions against it
     * in either orientation.
     */
    private var mWindowWidth: Int = 0
    private var mWindowHeight: Int = 0
    /**
     * Rows whose DATE_TAKEN is earlier than this registration time are ignored, so older gallery
     * images never trigger the callback.
     */
    private var mStartListenTime: Long = 0
    /**
     * 最大 20 条
     */
    private val sHasCallbackPaths = ArrayList<String>()

    /**
     * Time of the last dispatched callback. It starts at 0, so the first screenshot always passes
     * the time part of shouldShowShareDialog.
     */
    private var lastTime = 0L

    /**
     * Set in handleMediaRowData to the activity visible at callback time. share runs its
     * compression under this activity's lifecycle.
     */
    private var startActivity: WeakReference<Activity>? = null

    /**
     * Held weakly and cleared on unregister. Once it is gone, the resolver is null, query returns
     * null and the change is dropped.
     */
    private var mContext: WeakReference<Context>? = null

    private var subscribe: Disposable? = null

    companion object {

        /**
         * Process-wide singleton, created on first access under a lock.
         */
        val instance by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            ShotScreenManager()
        }

        const val PUSH_YY_SHARE_SUCCESS = "PUSH_YY_SHARE_SUCCESS"

        private const val TAG = "ShotScreenManager"

        private val MEDIA_PROJECTIONS = arrayOf(
                MediaStore.Images.ImageColumns.DATA,
                MediaStore.Images.ImageColumns.DATE_TAKEN)
        /**
         * Used on JELLY_BEAN and later, where WIDTH and HEIGHT columns can be read directly
         * instead of decoding the file.
         */
        private val MEDIA_PROJECTIONS_API_16 = arrayOf(
                MediaStore.Images.ImageColumns.DATA,
                MediaStore.Images.ImageColumns.DATE_TAKEN,
                MediaStore.Images.ImageColumns.WIDTH,
                MediaStore.Images.ImageColumns.HEIGHT)
        /**
         * Matched as substrings of the lowercased path. For example,
         * ".../Screenshots/Screenshot_01.png" matches "screenshot".
         */
        private val KEYWORDS = arrayOf("screenshot", "screen_shot", "screen-shot", "screen shot",
                "screencapture", "screen_capture", "screen-capture", "screen capture",
                "screencap", "screen_cap", "screen-cap", "screen cap")

        /**
         * Five minutes in milliseconds, used when the stored preference value is negative.
         */
        private const val DEFAULT_INVALID_TIME = 300 * 1000

        private const val KEY_INVALID_TIME = "key_invalid_time"

        fun get() = instance
    }

    /**
     * Computed only once, from whatever activity startActivity holds on first access. If there is
     * none at that moment, it stays null, and share then sends the uncompressed file.
     */
    private val imageCompressor: ImageCompressor? by lazy {
        startActivity?.get()?.let {
            ImageCompressor(it)
        }
    }

    /**
     * Target size passed to the compressor: 180 * 1024 = 184320 bytes.
     */
    private val maxImageLimit by lazy {
        180 * 1024L
    }

    /**
     * Each instance remembers its table URI, so a change notification queries the same table that
     * fired it.
     */
    inner class MediaContentObserver(private val mediaContentUri: Uri, handler: Handler) : ContentObserver(handler) {

        override fun onChange(selfChange: Boolean) {
            super.onChange(selfChange)
            handleMediaContentChange(mediaContentUri)
        }
    }

    /**
     * Returns true when the path was already delivered. Otherwise it records the path and returns
     * false. At 20 entries the five oldest are dropped first, so the list goes 20 → 15 → 16 after
     * the add.
     */
    private fun checkCallback(imagePath: String): Boolean {
        if (sHasCallbackPaths.contains(imagePath)) {
            MLog.info(TAG, "shot screen is added")
            return true
        }
        // 大于 20 条去除前 5 条
        if (sHasCallbackPaths.size >= 20) {
            for (i in 0..4) {
                sHasCallbackPaths.removeAt(0)
            }
        }
        sHasCallbackPaths.add(imagePath)
        return false
    }

    /**
     * A row counts as a screenshot only if it was taken after registration and within the last 10
     * s, fits the window in either orientation, has a non-empty path, and that path contains a
     * keyword.
     */
    private fun checkScreenShot(imagePath: String, dateTaken: Long, width: Int, height: Int): Boolean {
        if (dateTaken < mStartListenTime || System.currentTimeMillis() - dateTaken > 10000) {
            MLog.info(TAG, "not this time")
            return false
        }
        // The image is rejected only if it fits neither orientation. Example: window 1080x2340 and
        // image 2340x1080 fails the first test (2340 > 1080), but passes the rotated one (1080 ≤
        // 1080, 2340 ≤ 2340).
        if (width > mWindowWidth || height > mWindowHeight) {
            if (height > mWindowWidth || width > mWindowHeight) {
                MLog.info(TAG, "size is not shotscreen")
                return false
            }
        }
        if (TextUtils.isEmpty(imagePath)) {
            MLog.info(TAG, "path is empty")
            return false
        }
        val imagePathLowerCase = imagePath.lowercase()
        for (keyWork in KEYWORDS) {
            if (imagePathLowerCase.contains(keyWork)) {
                return true
            }
        }
        return false
    }

    /**
     * Decodes only the bounds, without allocating pixels. When decoding fails, BitmapFactory
     * reports -1 for both sides.
     */
    private fun getImageSize(path: String): Point {
        val options = BitmapFactory.Options()
        options.inJustDecodeBounds = true
        BitmapFactory.decodeFile(path, options)
        return Point(options.outWidth, options.outHeight)
    }

    /**
     * The preference is stored in seconds. For example, a stored 60 becomes 60000 ms, while a
     * negative value selects the five-minute default.
     */
    private fun getInvalidTime(): Int {
        val time = CommonPref.instance().getInt(KEY_INVALID_TIME)
        return if (time < 0) {
            DEFAULT_INVALID_TIME
        } else {
            time * 1000
        }
    }

    /**
     * Order matters here: the duplicate check records the path even when the throttle then
     * refuses, so that same path never fires later.
     */
    private fun handleMediaRowData(path: String, dateTaken: Long, width: Int, height: Int) {
        if (checkScreenShot(path, dateTaken, width, height)) {
            MLog.info(TAG, "ScreenShot: path = $path; size = $width * $height; date = $dateTaken")
            if (!checkCallback(path)) {
                if (shouldShowShareDialog()) {
                    // lastTime is stamped before the callback, so screenshots within the invalid
                    // time that follow this one are suppressed.
                    lastTime = System.currentTimeMillis()
                    startActivity = WeakReference(GarvaToApp.getCurrentVisibleActivity())
                    callback?.onShotScreen(path)
                } else {
                    MLog.info(TAG, "5 minute limit")
                }
            }
        } else {
            MLog.warn(TAG, "Media content changed, but not screenshot: path = $path; size = $width * $height; date = $dateTaken")
        }
    }

    /**
     * Reads only the newest row, by DATE_ADDED, of the table that changed. Android R and later get
     * the sort order and limit as query-argument Bundle keys, while older versions append "limit
     * 1" to the sort clause.
     */
    fun handleMediaContentChange(contentUri: Uri) {
        var cursor: Cursor? = null
        try {
            val contentResolver = mContext?.get()?.contentResolver
            cursor = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                val queryArgs = Bundle()
                queryArgs.putStringArray(ContentResolver.QUERY_ARG_SORT_COLUMNS, arrayOf(MediaStore.Images.ImageColumns.DATE_ADDED))
                queryArgs.putInt(ContentResolver.QUERY_ARG_SORT_DIRECTION, ContentResolver.QUERY_SORT_DIRECTION_DESCENDING)
                queryArgs.putInt(ContentResolver.QUERY_ARG_LIMIT, 1)
                contentResolver?.query(contentUri, MEDIA_PROJECTIONS_API_16, queryArgs, null)
            } else contentResolver?.query(
                    contentUri,
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) MEDIA_PROJECTIONS else MEDIA_PROJECTIONS_API_16,
                    null, null,
                    MediaStore.Images.ImageColumns.DATE_ADDED + " desc limit 1")

            // A null cursor occurs when the context has been released or the provider returns
            // nothing.
            if (cursor == null) {
                return
            }
            if (!cursor.moveToFirst()) {
                return
            }

            val path = cursor.getString(cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA))
            val dateTaken = cursor.getLong(cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATE_TAKEN))

            var width = 0
            var height = 0

            // Before JELLY_BEAN the projection has no size columns, so the file itself is read via
            // getImageSize.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                val widthIndex = cursor.getColumnIndex(MediaStore.Images.ImageColumns.WIDTH)
                val heightIndex = cursor.getColumnIndex(MediaStore.Images.ImageColumns.HEIGHT)

                width = cursor.getInt(widthIndex)
                height = cursor.getInt(heightIndex)
            } else {
                val size = getImageSize(path)
                width = size.x
                height = size.y
            }

            handleMediaRowData(path, dateTaken, width, height)
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            // The cursor is closed on every path, including the early returns above.
            if (cursor != null && !cursor.isClosed) {
                cursor.close()
            }
        }
    }

    /**
     * Must run before any screenshot can be reported. Above Android P, observers also listen to
     * descendant URIs of each table.
     */
    fun registerContentObserver(context: Context, callback: IShotScreenCallback) {
        mWindowWidth = ScreenUtil.getWindowWidth(context)
        mWindowHeight = ScreenUtil.getWindowHeight(context)
        mContext = WeakReference(context)

        mInternalObserver = MediaContentObserver(MediaStore.Images.Media.INTERNAL_CONTENT_URI, mHandler)
        mExternalObserver = MediaContentObserver(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, mHandler)
        context.contentResolver.registerContentObserver(MediaStore.Images.Media.INTERNAL_CONTENT_URI,
                Build.VERSION.SDK_INT > Build.VERSION_CODES.P, mInternalObserver!!)
        context.contentResolver.registerContentObserver(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                Build.VERSION.SDK_INT > Build.VERSION_CODES.P, mExternalObserver!!)

        this.callback = callback
        // Start of the acceptance window used by checkScreenShot.
        mStartListenTime = System.currentTimeMillis()
        // Shows a success toast on the main thread for each share-success event. Errors from the
        // bus are ignored.
        subscribe = RxUtils.instance().addObserver<String>(PUSH_YY_SHARE_SUCCESS).observeOn(AndroidSchedulers.mainThread())
                .subscribe(Consumer<String> { SingleToastUtil.showToast("分享成功") }, Consumer<Throwable> { })
    }

    /**
     * Unregisters only the observers that were created. It then drops the callback and context and
     * disposes the share-success subscription, so a later register starts fresh.
     */
    fun unregisterContentObserver(context: Context) {
        if (mInternalObserver != null) {
            context.contentResolver.unregisterContentObserver(mInternalObserver!!)
        }
        if (mExternalObserver != null) {
            context.contentResolver.unregisterContentObserver(mExternalObserver!!)
        }
        callback = null
        mContext?.clear()
        subscribe?.dispose()
    }

    /**
     * Value in seconds; getInvalidTime multiplies it by 1000 and treats negatives as the default.
     */
    fun setInvalidTime(time: Int) {
        CommonPref.instance().putInt(KEY_INVALID_TIME, time)
    }

    /**
     * All three conditions must hold: more than the invalid time since lastTime, the remote switch
     * on, and the app in the foreground.
     */
    private fun shouldShowShareDialog(): Boolean {
        val currentTime = System.currentTimeMillis()
        MLog.info(TAG, "currentTime->%s  lastTime->%s shotScreenSwitch->%b", currentTime, lastTime, AppSwitchConfig.shotScreenSwitch)
        return currentTime - lastTime > getInvalidTime() && AppSwitchConfig.shotScreenSwitch && GarvaToApp.isForeground()
    }

    /**
     * Copies the file into the app image directory unless it already lives there, and keeps the
     * original path if the copy fails. It then renames the file to a key built from its length and
     * path, plus the source extension, and returns that new name.
     */
    fun copyFileToImageDir(path: String): String {
        var dest = YYFileUtils.getYYImageFileLocalPath(path)
        if (!StringUtils.equal(BasicFileUtils.getDirOfFilePath(path), BasicFileUtils.getDirOfFilePath(dest))) {
            if (!YYFileUtils.copyFile(path, dest)) {
                dest = path
            }
        }
        val file = File(dest)
        val md5 = UrlGenerator.buildFileKey(file.length(), dest)

        MLog.info(TAG, "md5 = $md5;destPath = $dest")

        var s = YYFileUtils.getDirOfFilePath(dest) + File.separator + md5 + YYFileUtils.getFileExtension(path)
        MLog.info(TAG, "path = $s")
        file.renameTo(File(s))
        return s
    }

    /**
     * Opens a member picker over recent chats, limited to 20 members. Confirm runs
     * ShareImageAction with the path, and cancel reports a statistic through InnerCancelAction.
     */
    private fun shareImageToYY(imgPath: String) {
        Builder.getBuilder().setContext(GarvaToApp.gContext)
                .setCenterTitle("图片分享")
                .setLeftTitle(GarvaToApp.gContext.getString(com.lib_zxing.R.string.cancel))
                .setRightTitle(GarvaToApp.gContext.getString(com.almefen.zhuiyin.R.string.btn_ok))
                .setResultFetcher(RecentChatMixedMemberFetcher())
                .setBackAction(InnerCancelAction())
                .setConfirmAction(ShareImageAction(imgPath))
                .setMemberMaxLimit(20)
                .build()
    }

    /**
     * Builds an image-only request without link or title. A null platform leaves the request's own
     * platform value in place.
     */
    internal fun shareImg(context: Context, imgPath: String, platform: SharePlatform?) {
        val shareReq = ShareRequest()
        shareReq.withLink = false
        shareReq.title = null
        shareReq.titleUrl = null
        shareReq.text = ""
        shareReq.imagePath = imgPath
        shareReq.context = context
        shareReq.silent = false

        // No image url: fall back to the launcher icon as image data
        if (TextUtils.isEmpty(shareReq.imageUrl)) {
            shareReq.imageData = BitmapFactory.decodeResource(GarvaToApp.gContext.resources,
                    com.almefen.zhuiyin.R.drawable.ic_launcher_gv)
        }
        if (platform != null) {
            shareReq.platform = platform
        }
        shareReq.imageOnly = true
        val file = File(imgPath)
        // The file is checked only after the request is built. If it is missing, a failure toast
        // is shown and nothing is shared.
        if (!file.exists()) {
            SingleToastUtil.showToast("分享失败")
            return
        }
        // The customize callback adjusts QQ parameters, and mActionListener only logs the outcome.
        ShareSDKModel.getInstance().shareWithLogos(shareReq, MyCustomsizeCallBack(imgPath), null, null, null, mActionListener)
    }

    private val mActionListener = object : PlatformActionListener {
        override fun onComplete(platform: Platform, i: Int, hashMap: HashMap<String, Any?>) {
            MLog.info(TAG, "share onComplete %s", platform.name)
        }

        override fun onError(platform: Platform, i: Int, throwable: Throwable) {
            MLog.info(TAG, "share error %s  i: %s  throwable: %s", platform.name, i, throwable)
        }

        override fun onCancel(platform: Platform, i: Int) {
            MLog.info(TAG, "share cancel %s  i: %s", platform.name, i)
        }

    }

    /**
     * For QQ, clears the text, title and title URL and sets the local image path, so only the
     * picture is sent. Other platforms keep the request values.
     */
    private inner class MyCustomsizeCallBack(private val imgPath: String) : ShareContentCustomizeCallback {

        override fun onShare(platform: Platform, paramsToShare: Platform.ShareParams): Boolean {
            if (platform.name == QQ.NAME) {
                paramsToShare.setText(null)
                paramsToShare.setTitle(null)
                paramsToShare.setTitleUrl(null)
                paramsToShare.setImagePath(imgPath)
            }
            return false
        }
    }

    /**
     * Reports a statistic value of 0 when the user cancels the in-app share picker.
     */
    private class InnerCancelAction : CancelAction() {
        override fun onDoAction(activity: Activity, intent: Intent) {
            super.onDoAction(activity, intent)
            CoreManager.getCore(StatisticReport::class.java).reportShotScreenShare(0)
        }
    }

    /**
     * A null platform shares in-app. Otherwise the image is compressed off the main thread and
     * then shared, but only when the stored activity still exists and is an RxFragmentActivity; if
     * not, nothing happens.
     */
    fun share(path: String, sharePlatforms: SharePlatform?) {
        if (sharePlatforms == null) {
            shareImageToYY(path)
        } else {
            (startActivity?.get())?.apply {
                if (this is RxFragmentActivity) {
                    Maybe.create<String> { emitter ->
                        MLog.info(TAG, "compress before size:${File(path).length()} path:${path}")
                        // Falls back to the original path when there is no compressor, or when
                        // compression returns null or a file that does not exist.
                        val returnImgPath = imageCompressor?.compress(File(path), maxImageLimit)?.let {
                            if (it.exists()) it.path else null
                        } ?: path
                        emitter.onSuccess(returnImgPath)
                    }.timeout(5, TimeUnit.SECONDS).compose(RxUtils.applyMaybeSchedulers()).compose(bindUntilEvent(ActivityEvent.DESTROY)).subscribe(Consumer<String> { returnImgPath ->
                        shareImg(this, returnImgPath, sharePlatforms)
                        // If compression times out after 5 s or fails, the error consumer only
                        // logs and no share occurs. The chain is disposed when the activity is
                        // destroyed.
                        MLog.info(TAG, "compress suc size:${File(returnImgPath).length()} path:${returnImgPath}")
                    }, Consumer<Throwable> { throwable ->
                        MLog.info(TAG, "compress err:${throwable}")
                    })
                }
            }
        }
    }
}
