package tv.athena.klog.api

interface ILog {
    fun logcatVisible(visible: Boolean)

    fun d(tag: String, message: () -> Any)
    fun d(tag: String, message: String)
    fun d(tag: String, format: String, vararg args: Any?)

    fun i(tag: String, message: () -> Any)
    fun i(tag: String, message: String)
    fun i(tag: String, format: String, vararg args: Any?)

    fun e(tag: String, message: () -> Any, e: Throwable?)
    fun e(tag: String, message: String, e: Throwable?)
    fun e(tag: String, format: String, e: Throwable?, vararg args: Any?)

    fun v(tag: String, message: () -> Any)
    fun v(tag: String, message: String)
    fun v(tag: String, format: String, vararg args: Any?)

    fun w(tag: String, message: () -> Any)
    fun w(tag: String, message: String)
    fun w(tag: String, format: String, vararg args: Any?)
}
