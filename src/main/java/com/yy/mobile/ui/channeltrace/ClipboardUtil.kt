/*
 * Reads the text of the first clipboard item and hands it to a callback, with an empty string
 * whenever the clipboard is empty or the read throws. getClipBoardText chooses the path by API
 * level: through Android 9 it reads synchronously via getTextFromClip, and from Android 10 it
 * posts the read to the activity's decor view. Errors are logged under tag and not rethrown.
 */
package com.yy.mobile.ui.channeltrace

import android.annotation.TargetApi
import android.app.Activity
import android.content.ClipboardManager
import android.content.Context
import android.os.Build

import com.yy.mobile.util.log.MLog

object ClipboardUtil {

    var tag = "ClipboardUtil"

    @JvmStatic
    fun getTextFromClip(context: Context): String {
        // Stays empty unless the first item has non-empty text, so no clip, zero items or null
        // text all give "".
        var txtBoard = ""
        try {
            val clipboard =
                context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager?
            //判断剪切板是否有内容
            if (clipboard?.hasPrimaryClip() == true) {
                val clipData = clipboard.primaryClip
                if (clipData != null && clipData.itemCount >= 1) {
                    val item = clipData.getItemAt(0)
                    if (item != null) {
                        val text = item.text ?: ""
                        if (text.isNotEmpty()) {
                            txtBoard = text.toString()
                        }
                    }
                }
            }
        } catch (e: Exception) {
            MLog.error(tag, "getTextFromClip error : ${e.message}")
            // Exceptions from the clipboard service are logged and swallowed, giving the same
            // result as an empty clipboard.
            return ""
        }
        return txtBoard
    }

    @TargetApi(Build.VERSION_CODES.Q)
    private fun getTextFromClipFroAndroidQ(activity: Activity, f: (String) -> Unit) {
        // Every branch of this runnable calls f once, passing "" for no clip, no items or an
        // exception.
        val runnable = Runnable {
            try {
                val clipboard =
                    activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager?
                if (clipboard?.hasPrimaryClip() == true) {
                    val clip = clipboard.primaryClip
                    if (clip == null || clip.itemCount < 1) {
                        f("")
                    } else {
                        val item = clip.getItemAt(0)
                        val text = item?.text ?: ""
                        f(text.toString())
                    }
                } else {
                    f("")
                }
            } catch (e: Exception) {
                MLog.error(tag, "getTextFromClipFroAndroidQ error : ${e.message}")
                f("")
            }
        }
        // With no decor view nothing can be posted, so f fires at once with an empty string.
        val decorView = activity.window?.decorView
        if (decorView != null) {
            decorView.post(runnable)
        } else {
            f("")
        }
    }

    fun getClipBoardText(activity: Activity?, f: (String) -> Unit) {
        // A null or finishing activity returns without invoking f, so callers must not depend on
        // the callback arriving.
        if (activity == null || activity.isFinishing) {
            return
        }
        // Above P means Android 10 or later, where f runs later from the decor view's queue;
        // otherwise f runs before this call returns.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.P) {
            getTextFromClipFroAndroidQ(activity, f)
        } else {
            val text = getTextFromClip(activity)
            f(text)
        }
    }
}
