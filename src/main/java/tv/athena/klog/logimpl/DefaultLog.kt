/*
 * Sends each log call to two outputs: Android logcat, gated only by a flag that starts from the
 * app's debuggable state and can be changed through logcatVisible, and the shared LogWriter, gated
 * by the level held in LogBuffer. Verbose, debug and info calls reach the writer only when that
 * level allows them. Error calls, and the lambda and format warn calls, go to the writer at any
 * level. Each method builds its text separately for each output, so a lambda message is invoked
 * once per enabled output, and a format string is expanded with formatCompat for logcat but passed
 * with its arguments to the writer.
 */
package tv.athena.klog.logimpl

import android.util.Log

import tv.athena.klog.api.ILog
import tv.athena.util.AppContext
import tv.athena.util.format.formatCompat
import tv.athena.klog.api.LogLevel
import tv.athena.klog.hide.writer.LogWriter

internal class DefaultLog : ILog {

    /**
     * Read once at construction, after which only logcatVisible changes it; it never affects what
     * reaches the writer.
     */
    private var logcatEnabled = AppContext.isDebuggable

    // Only verbose, debug and info are filtered by the current level; every other level is always written.
    private fun isLoggable(level: Int): Boolean {
        // Read on every call, so a level change made in LogBuffer applies from the next log call
        // onward.
        val currentLevel = LogBuffer.instance.logLevel()

        return when (level) {
            // A call passes when the configured level is at or below the call's own level: with
            // the buffer set to the debug value, debug and info calls pass but verbose calls are
            // dropped.
            LogLevel.instance.levelVerbose() -> currentLevel <= LogLevel.instance.levelVerbose()
            LogLevel.instance.levelDebug() -> currentLevel <= LogLevel.instance.levelDebug()
            LogLevel.instance.levelInfo() -> currentLevel <= LogLevel.instance.levelInfo()
            else -> {
                true
            }
        }
    }

    override fun logcatVisible(visible: Boolean) {
        // Affects only logcat output; writing to the writer still follows LogBuffer's level.
        this.logcatEnabled = visible
    }

    override fun d(tag: String, message: () -> Any) {
        if (logcatEnabled) {
            // The lambda is evaluated here and again for the writer below, so with both outputs
            // enabled it runs twice, and any side effect in it happens twice.
            Log.d(tag, message().toString())
        }

        if (isLoggable(LogLevel.instance.levelDebug())) {
            LogWriter.instance.debug(tag, "", "", 0, Thread.currentThread().id, message().toString())
        }
    }

    override fun d(tag: String, message: String) {
        if (logcatEnabled) {
            Log.d(tag, message)
        }

        if (isLoggable(LogLevel.instance.levelDebug())) {
            LogWriter.instance.debug(tag, "", "", 0, Thread.currentThread().id, message)
        }
    }

    override fun d(tag: String, format: String, vararg args: Any?) {
        if (logcatEnabled) {
            // Logcat gets the formatted text, while the writer below receives the raw format and
            // its arguments.
            Log.d(tag, format.formatCompat(*args))
        }

        if (isLoggable(LogLevel.instance.levelDebug())) {
            LogWriter.instance.debug(tag, "", "", 0, Thread.currentThread().id, format, *args)
        }
    }

    override fun i(tag: String, message: () -> Any) {
        if (logcatEnabled) {
            Log.i(tag, message().toString())
        }

        if (isLoggable(LogLevel.instance.levelInfo())) {
            LogWriter.instance.info(tag, "", "", 0, Thread.currentThread().id, message().toString())
        }
    }

    override fun i(tag: String, message: String) {
        if (logcatEnabled) {
            Log.i(tag, message)
        }

        if (isLoggable(LogLevel.instance.levelInfo())) {
            LogWriter.instance.info(tag, "", "", 0, Thread.currentThread().id, message)
        }
    }

    override fun i(tag: String, format: String, vararg args: Any?) {
        if (logcatEnabled) {
            Log.i(tag, format.formatCompat(*args))
        }

        if (isLoggable(LogLevel.instance.levelInfo())) {
            LogWriter.instance.info(tag, "", "", 0, Thread.currentThread().id, format, *args)
        }
    }

    /**
     * Skips isLoggable, so error text reaches the writer at any configured level; with a
     * throwable, the stack trace from Log.getStackTraceString is appended after the message.
     */
    override fun e(tag: String, message: () -> Any, e: Throwable?) {
        if (logcatEnabled) {
            Log.e(
                tag,
                if (e == null) message().toString() else "${
                    message()} \nException occurs at ${Log.getStackTraceString(e)} \n",
            )
        }

        LogWriter.instance.error(
            tag,
            "",
            "",
            0,
            Thread.currentThread().id,
            if (e == null) message().toString() else message().toString() + " \nException occurs at " + Log.getStackTraceString(
                e,
            ) + " \n",
        )
    }

    override fun e(tag: String, message: String, e: Throwable?) {
        if (logcatEnabled) {
            Log.e(tag, if (e == null) message else "$message \nException occurs at ${Log.getStackTraceString(e)}")
        }

        LogWriter.instance.error(
            tag,
            "",
            "",
            0,
            Thread.currentThread().id,
            if (e == null) message else message + " \nException occurs at " + Log.getStackTraceString(e),
        )
    }

    /**
     * The stack trace is joined to the format string before formatting, so it passes through
     * formatCompat for logcat and through the writer's own formatting as part of the format.
     */
    override fun e(tag: String, format: String, e: Throwable?, vararg args: Any?) {
        if (logcatEnabled) {
            Log.e(
                tag,
                if (e == null) format.formatCompat(*args) else (format + " \nException occurs at " + Log.getStackTraceString(e)).formatCompat(*args),
            )
        }

        // Without a throwable, the writer receives the format and arguments unchanged, as in the
        // debug and info format variants.
        if (e == null) {
            LogWriter.instance.error(tag, "", "", 0, Thread.currentThread().id, format, *args)
        } else {
            LogWriter.instance.error(
                tag,
                "",
                "",
                0,
                Thread.currentThread().id,
                format + " \nException occurs at " + Log.getStackTraceString(e),
                *args,
            )
        }
    }

    override fun v(tag: String, message: () -> Any) {
        if (logcatEnabled) {
            Log.v(tag, message().toString())
        }

        if (isLoggable(LogLevel.instance.levelVerbose())) {
            LogWriter.instance.verbose(tag, "", "", 0, Thread.currentThread().id, message().toString())
        }
    }

    override fun v(tag: String, message: String) {
        if (logcatEnabled) {
            Log.v(tag, message)
        }

        if (isLoggable(LogLevel.instance.levelVerbose())) {
            LogWriter.instance.verbose(tag, "", "", 0, Thread.currentThread().id, message)
        }
    }

    override fun v(tag: String, format: String, vararg args: Any?) {
        if (logcatEnabled) {
            Log.v(tag, format.formatCompat(*args))
        }

        if (isLoggable(LogLevel.instance.levelVerbose())) {
            LogWriter.instance.verbose(tag, "", "", 0, Thread.currentThread().id, format, *args)
        }
    }

    override fun w(tag: String, message: () -> Any) {
        if (logcatEnabled) {
            Log.w(tag, message().toString())
        }

        // No level check here, so warn text from the lambda reaches the writer at any configured
        // level.
        LogWriter.instance.warn(tag, "", "", 0, Thread.currentThread().id, message().toString())
    }

    override fun w(tag: String, message: String) {
        if (logcatEnabled) {
            Log.w(tag, message)
        }

        if (isLoggable(LogLevel.instance.levelInfo())) {
            LogWriter.instance.warn(tag, "", "", 0, Thread.currentThread().id, message)
        }
    }

    override fun w(tag: String, format: String, vararg args: Any?) {
        if (logcatEnabled) {
            Log.w(tag, format.formatCompat(*args))
        }

        // As in the lambda variant, a formatted warning reaches the writer at any configured
        // level.
        LogWriter.instance.warn(tag, "", "", 0, Thread.currentThread().id, format, *args)
    }
}
