/*
 * Maps any value to an Either.Right by delegating to receiver.right.
 */
package tv.athena.util

internal class EitherRightMapper(
    private val receiver: Either
) : (Any?) -> Either.Right<Any> {

    override fun invoke(e: Any?): Either.Right<Any> {
        return receiver.right(e)
    }
}
