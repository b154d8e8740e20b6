/*
 * Implements LogImp by passing each level straight to the matching android.util.Log call with the
 * same tag and message. LogConfig installs it as the default backend.
 */
package com.opensource.svgaplayer.log

import android.util.Log

class AndroidLogImpl : LogImp {

    override fun debug(tag: String, msg: String) {
        Log.d(tag, msg)
    }

    override fun error(tag: String, msg: String) {
        Log.e(tag, msg)
    }

    override fun info(tag: String, msg: String) {
        Log.i(tag, msg)
    }
    override fun verbose(tag: String, msg: String) {
        Log.v(tag, msg)
    }
    override fun warn(tag: String, msg: String) {
        Log.w(tag, msg)
    }

    override fun error(tag: String, error: Throwable) {
        // With no message of its own, an empty string is logged and the throwable supplies the
        // detail.
        Log.e(tag, "", error)
    }

    override fun error(tag: String, msg: String, error: Throwable) {
        Log.e(tag, msg, error)
    }

}
