package tv.athena.klog.api

import tv.athena.klog.logimpl.DefaultLog

/**
 * The static entry to the log: every call goes to logcat (debuggable builds) and to the log file.
 */
object KLog {

    private val log: ILog = DefaultLog()

    @JvmStatic
    fun logcatVisible(visible: Boolean) = log.logcatVisible(visible)

    @JvmStatic
    fun d(tag: String, message: String) = log.d(tag, message)

    @JvmStatic
    fun i(tag: String, message: String) = log.i(tag, message)

    @JvmStatic
    fun v(tag: String, message: String) = log.v(tag, message)

    @JvmStatic
    fun w(tag: String, message: String) = log.w(tag, message)

    @JvmStatic
    @JvmOverloads
    fun e(tag: String, message: String, e: Throwable? = null) = log.e(tag, message, e)

    @JvmStatic
    fun debug(tag: String, format: String, vararg args: Any?) = log.d(tag, format, *args)

    @JvmStatic
    fun info(tag: String, format: String, vararg args: Any?) = log.i(tag, format, *args)

    @JvmStatic
    fun verbose(tag: String, format: String, vararg args: Any?) = log.v(tag, format, *args)

    @JvmStatic
    fun warn(tag: String, format: String, vararg args: Any?) = log.w(tag, format, *args)

    @JvmStatic
    fun error(tag: String, format: String, vararg args: Any?) = log.e(tag, format, null, *args)

    @JvmStatic
    fun error(tag: String, format: String, t: Throwable?, vararg args: Any?) = log.e(tag, format, t, *args)
}
