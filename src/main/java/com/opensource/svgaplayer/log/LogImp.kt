package com.opensource.svgaplayer.log

/**
 * Logging backend that SVGALogger forwards to. Replace it through LogConfig.setLogImp.
 */
interface LogImp {

    fun debug(tag: String, msg: String)

    fun error(tag: String, msg: String)

    fun info(tag: String, msg: String)
    fun verbose(tag: String, msg: String)
    fun warn(tag: String, msg: String)

    fun error(tag: String, error: Throwable)

    fun error(tag: String, msg: String, error: Throwable)

}
