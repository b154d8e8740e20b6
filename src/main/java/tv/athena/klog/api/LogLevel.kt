package tv.athena.klog.api

/**
 * The log levels, lowest first. Debug builds log from debug up, release builds from info up.
 */
object LogLevel {

    val instance: LogLevel
        get() = this

    fun levelVerbose(): Int = 1

    fun levelDebug(): Int = 2

    fun levelInfo(): Int = 3

    fun levelWarn(): Int = 4

    fun levelError(): Int = 5

    fun debugLevel(): Int = levelDebug()

    fun releaseLevel(): Int = levelInfo()
}
