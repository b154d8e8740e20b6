/*
 * A singleton no-argument action; calling invoke has no effect.
 */
package tv.athena.util

internal object ConvertTimeToLongAction : Function0<Unit> {

    override fun invoke() {
    }
}
