/*
 * Lazily builds and caches one service per interface, loading a class named after the interface
 * with a $$AxisBinder suffix. Any init hook runs before the result is stored in a
 * ConcurrentHashMap, which later calls read without locking.
 */
package tv.athena.core.axis

import android.util.Log
import java.util.concurrent.ConcurrentHashMap

class AxisRegistry {

    companion object AxisLoader {
        private val serviceMap = ConcurrentHashMap<Class<*>, Any?>()

        @SuppressWarnings("unchecked")
        fun <T> loadService(clazz: Class<T>): T? {
            var service = serviceMap[clazz]
            if (service == null) {
                // Locking on the Class itself and re-checking the map means concurrent misses for
                // one interface build it once.
                synchronized(clazz) {
                    try {
                        service = serviceMap[clazz]
                        if (service == null) {
                            val aClass = Class.forName(clazz.canonicalName + "\$\$AxisBinder")
                            val axisBinder = aClass.newInstance() as? AxisBinder<T>
                            service = axisBinder?.buildAxisPoint(clazz)
                            if (service is AxisInitializer) (service as AxisInitializer).init()
                            // ConcurrentHashMap rejects nulls, so a missing binder or null result
                            // throws here and returns null uncached.
                            serviceMap[clazz] = service
                        }
                    } catch (e: Exception) {
                        Log.e("AxisCenter", "newInstance Axis Service fail, $e")
                        return null
                    }
                }
            }
            return service as T?
        }
    }
}
