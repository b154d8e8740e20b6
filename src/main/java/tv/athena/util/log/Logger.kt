/*
 * A pluggable log sink; LogUtils hands it the raw format and args.
 */
package tv.athena.util.log

interface Logger {

  fun i(name: String, format: String, vararg args: Any)

  fun e(
    name: String,
    format: String,
    throwable: Throwable?,
    vararg args: Any
  )
}
