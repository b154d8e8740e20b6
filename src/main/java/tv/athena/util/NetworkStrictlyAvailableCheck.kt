/*
 * A singleton no-argument action whose invoke body is empty.
 */
package tv.athena.util

internal object NetworkStrictlyAvailableCheck : Function0<Unit> {

    override fun invoke() {
    }
}
