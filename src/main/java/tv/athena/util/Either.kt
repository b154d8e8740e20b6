package tv.athena.util

/**
 * A value that is either a Left (usually a failure) or a Right (usually a result).
 */
sealed class Either {

    class Left<out L>(val value: L?) : Either()

    class Right<out R>(val value: R?) : Either()

    fun <R> right(value: R?): Right<R> = Right(value)
}
