/*
 * Adapts the SVGA player's LogImp interface onto MLog. Every call logs under the single
 * SvgaPlayerLog tag, puts the caller's tag in front of the message, and passes any throwables
 * through.
 */
package com.yy.mobile.utils

import com.opensource.svgaplayer.log.LogImp
import com.yy.mobile.util.log.MLog

class SvgaPlayerLog : LogImp {

    private val TAG = "SvgaPlayerLog"

    override fun debug(tag: String, msg: String) {
        MLog.debug(TAG, "$tag $msg")
    }

    override fun error(tag: String, msg: String) {
        MLog.error(TAG, "$tag $msg")
    }

    override fun error(tag: String, error: Throwable) {
        MLog.error(TAG, "$tag", error)
    }

    override fun info(tag: String, msg: String) {
        MLog.info(TAG, "$tag $msg")
    }

    /**
     * Verbose messages have no separate level here and go out at info.
     */
    override fun verbose(tag: String, msg: String) {
        MLog.info(TAG, "$tag $msg")
    }

    override fun warn(tag: String, msg: String) {
        MLog.warn(TAG, "$tag $msg")
    }

    override fun error(tag: String, msg: String, error: Throwable) {
        MLog.error(TAG, "$tag $msg", error)
    }
}
