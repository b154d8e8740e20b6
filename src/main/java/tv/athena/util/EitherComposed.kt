/*
 * Composes two functions: invoke runs thisC first, then passes its result to f.
 */
package tv.athena.util

internal class EitherComposed(
    private val thisC: (Any?) -> Any?,
    private val f: (Any?) -> Any?
) : (Any?) -> Any? {

    override fun invoke(obj: Any?): Any? {
        return f(thisC(obj))
    }
}
