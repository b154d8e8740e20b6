/*
 * Measures the memory held by loaded resources and reports any that reach 3 MiB. check is the
 * public entry point. A Bitmap is measured by its allocationByteCount. An SVGADrawable or
 * SVGAVideoEntity goes to a private helper that sums the bitmaps in its image maps. Every path
 * turns the byte total into MiB with checkBigRes, compares it with MAX_VALUE, and on a hit sends a
 * statistic through CoreManager's reporter and writes a log line. An exception inside the SVGA
 * helpers is caught, and the check then ends without a report.
 */
package com.yy.mobile.mem

import android.graphics.Bitmap

import com.bumptech.glide.request.target.Target
import com.opensource.svgaplayer.SVGAVideoEntity
import com.opensource.svgaplayer.SVGADrawable
import com.yy.mobile.util.ReflectionUtils
import com.yy.mobile.util.log.MLog
import com.garvato.common.core.CoreManager

import java.util.HashMap

private const val TAG = "MemChecker"
/**
 * Threshold in whole MiB that the truncated size must exceed, so 3 MiB is the smallest size that
 * gets flagged.
 */
private const val MAX_VALUE = 2

object ResMemChecker {

    /**
     * Integer division drops the remainder: 3,145,727 bytes gives 2 and is not flagged, while
     * 3,145,728 bytes gives 3 and is.
     */
    private fun checkBigRes(size: Long): Long {
        return size / 1024 / 1024// 1024*1024
    }

    private fun checkBigSvgaEntry(svgaDrawable: SVGAVideoEntity, info: Any?, target: Target<Any>?) {
        svgaDrawable.apply {
            try {
                // Inside apply, javaClass is the entity's class. If the value read is not a
                // HashMap, the cast throws and the catch below absorbs it.
                val value =
                    ReflectionUtils.getFieldValue(javaClass, "images", svgaDrawable) as HashMap<String, Bitmap>
                var size = 0L
                value.apply {
                    value.keys.forEach { t ->
                        val byteVal = value[t]?.allocationByteCount ?: 0
                        size += byteVal
                    }
                }
                val checkBigRes = checkBigRes(1L * size)
                if (checkBigRes > MAX_VALUE) {
                    // The report text carries the MiB figure, the caller's info and the map's
                    // toString.
                    CoreManager.getStatisticReporter().report(
                        "large_svga",
                        "large_svga:" + checkBigRes + ":" + "M " + info + " ${value}",
                        1
                    )
                    MLog.info(TAG, "large_svga:" + checkBigRes + ":" + "M " + info + " ${value}")
                }
            } catch (s: Exception) {

            }
        }

    }

    /**
     * Counts both the "images" map of the video item and the "dynamicImage" map of the dynamic item, so the
     * total covers both sources.
     */
    private fun checkBigSvgaRes(svgaDrawable: SVGADrawable, info: Any?, target: Target<Any>?) {
        svgaDrawable.apply {
            try {
                // Both maps are read before any summing, so a failure on either field means
                // nothing is reported for this drawable.
                val value =
                    ReflectionUtils.getFieldValue(videoItem.javaClass, "images", videoItem) as HashMap<String, Bitmap>
                val valueSet =
                    ReflectionUtils.getFieldValue(dynamicItem.javaClass, "dynamicImage", dynamicItem) as HashMap<String, Bitmap>
                var size = 0L
                value.apply {
                    value.keys.forEach { t ->
                        val byteVal = value[t]?.allocationByteCount ?: 0
                        size += byteVal
                    }
                }
                valueSet.keys.forEach {
                    val byteVal = valueSet[it]?.allocationByteCount ?: 0
                    size += byteVal
                }
                // Worked example: 2 MiB of images plus 1.5 MiB of dynamic images is 3,670,016
                // bytes, which truncates to 3 and is reported.
                val checkBigRes = checkBigRes(1L * size)
                if (checkBigRes > MAX_VALUE) {
                    CoreManager.getStatisticReporter().report(
                        "large_svga",
                        "large_svga:" + checkBigRes + ":" + "M " + info + " ${valueSet} ${value}",
                        1
                    )
                    MLog.info(TAG, "large_svga:" + checkBigRes + ":" + "M " + info + " ${valueSet} ${value}")
                }
            } catch (s: Exception) {

            }
        }

    }


    fun check(res: Any?, info: Any?, target: Target<Any>?) {
        if (res is Bitmap) {
            val checkBigRes = checkBigRes(1L * res.allocationByteCount)
            if (checkBigRes > MAX_VALUE) {
                // Only this log line includes width, height and target; the statistic and the
                // second log leave them out.
                MLog.info(
                    TAG,
                    "large_bitmap:" + checkBigRes + ":" + "M " + "[w:${res.width} h:${res.height}] " + target + " " + info
                )
                CoreManager.getStatisticReporter().report(
                    "large_bitmap",
                    "large_bitmap:" + checkBigRes + "M " + info,
                    1
                )
                MLog.info(TAG, "large_bitmap:" + checkBigRes + "M " + info)

            }
        }

        // A resource that matches none of the three types passes through without any check.
        if (res != null && res is SVGADrawable) {
            checkBigSvgaRes(res, info, target)
        }
        if (res != null && res is SVGAVideoEntity) {
            checkBigSvgaEntry(res, info, target)
        }
    }
}
