/*
 * Forwards debug, info, warning and error messages to the logger that MagicPagerManager currently
 * holds. When it has no logger, each call does nothing.
 */
package com.yy.magerpage.util

import com.yy.magerpage.MagicPagerManager

object MLog {

    fun d(tag: String, format: String) {
        MagicPagerManager.get().getLogger()?.d(tag, format)
    }

    fun e(tag: String, format: String) {
        MagicPagerManager.get().getLogger()?.e(tag, format)
    }

    fun i(tag: String, format: String) {
        MagicPagerManager.get().getLogger()?.i(tag, format)
    }

    fun w(tag: String, format: String) {
        MagicPagerManager.get().getLogger()?.w(tag, format)
    }

    /**
     * Error variant that also hands the throwable to the logger.
     */
    fun e(tag: String,  format: String, e: Throwable) {
        MagicPagerManager.get().getLogger()?.e(tag, format, e)
    }
}
