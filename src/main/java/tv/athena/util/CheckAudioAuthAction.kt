/*
 * A singleton no-argument action whose invoke does nothing.
 */
package tv.athena.util

internal object CheckAudioAuthAction : Function0<Unit> {

    override fun invoke() {
    }
}
