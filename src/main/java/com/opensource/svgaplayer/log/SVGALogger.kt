package com.opensource.svgaplayer.log

/**
 * Each call is dropped unless LogConfig is enabled and holds a backend. return@with leaves only
 * the with block, which ends the method anyway.
 */
object SVGALogger {

    fun debug(tag: String, msg: String) {
        with(LogConfig) {
            if (!isEnabled()) return@with
            getLogImp()?.debug(tag, msg)
        }
    }

    fun error(tag: String, msg: String) {
        with(LogConfig) {
            if (!isEnabled()) return@with
            getLogImp()?.error(tag, msg)
        }
    }

    fun info(tag: String, msg: String) {
        with(LogConfig) {
            if (!isEnabled()) return@with
            getLogImp()?.info(tag, msg)
        }
    }

    fun errorWithCause(tag: String, msg: String, error: Throwable) {
        with(LogConfig) {
            if (!isEnabled()) return@with
            getLogImp()?.error(tag, msg, error)
        }
    }

    fun errorWithThrowable(tag: String, error: Throwable) {
        with(LogConfig) {
            if (!isEnabled()) return@with
            getLogImp()?.error(tag, error)
        }
    }
}
