/*
 * Contract for generated binders that AxisRegistry instantiates reflectively to build
 * implementations.
 */
package tv.athena.core.axis

interface AxisBinder<T> {
    fun buildAxisPoint(clazz: Class<T>): T
}
