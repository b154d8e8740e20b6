package com.yy.mobile.utils

import android.provider.MediaStore
import com.bumptech.glide.Glide
import com.yy.mobile.config.BasicConfig
import com.yy.mobile.util.log.MLog

/**
 * Saves pictures into the phone's gallery (MediaStore).
 */
class MediaStoreUtils {
    companion object {
        private const val TAG = "MediaStoreUtils"

        /**
         * Downloads the picture and adds it to the gallery. It blocks while downloading, so call
         * it off the main thread; a failure is only logged.
         */
        fun downloadAndInsertImages(url: String?) {
            if (url.isNullOrEmpty()) {
                return
            }
            val context = BasicConfig.getInstance().appContext
            try {
                val bitmap = Glide.with(context).asBitmap().load(url).submit().get()
                val uri = MediaStore.Images.Media.insertImage(context.contentResolver, bitmap,
                        "IMG_" + System.currentTimeMillis(), null)
                MLog.info(TAG, "downloadAndInsertImages saved %s", uri)
            } catch (e: Exception) {
                MLog.error(TAG, "downloadAndInsertImages failed", e)
            }
        }
    }
}
