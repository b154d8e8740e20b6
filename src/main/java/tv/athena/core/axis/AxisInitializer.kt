/*
 * AxisRegistry calls init right after building a service, before caching it.
 */
package tv.athena.core.axis

interface AxisInitializer {
    fun init()
}
