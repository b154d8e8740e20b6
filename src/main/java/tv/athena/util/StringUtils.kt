package tv.athena.util

/**
 * String helpers of the athena utilities.
 */
object StringUtils {

    /** Both null, or equal. */
    @JvmStatic
    fun equal(a: String?, b: String?): Boolean = a == b
}
