package tv.athena.klog.api

/**
 * Told when a flush of the log buffer to file has finished.
 */
fun interface IKLogFlush {
    fun callback(success: Boolean)
}
