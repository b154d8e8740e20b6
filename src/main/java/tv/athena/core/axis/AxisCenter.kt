/*
 * Static entry point delegating to AxisRegistry, which returns null when loading fails.
 */
package tv.athena.core.axis

class AxisCenter {
    companion object {
        fun <T> getService(serviceInterface: Class<T>): T? {
            return AxisRegistry.loadService(serviceInterface)
        }
    }

}
