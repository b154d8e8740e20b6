/*
 * Sends info and error logs to the installed Logger, unformatted; when none is set, it formats the
 * message itself and writes to android.util.Log.
 */
package tv.athena.util.log

import android.util.Log

import tv.athena.util.format.formatCompat

object LogUtils {

  /**
   * While this is null, every call falls back to android.util.Log.
   */
  private var logger: Logger ?= null

  @JvmStatic
  fun info(name: String, format: String, vararg args: Any) {
    logger?.let {
      it.i(name, format, *args)
    } ?: Log.i(name, format.formatCompat(*args))
  }

  @JvmStatic
  fun error(name: String, format: String, throwable: Throwable?, vararg args: Any) {
    logger?.let {
      it.e(name, format, throwable, *args)
    } ?: Log.e(name, if (throwable != null) {
      "$format \nException occurs at ${Log.getStackTraceString(throwable)}".formatCompat(*args)
    } else {
      format.formatCompat(*args)
    })
  }
}
