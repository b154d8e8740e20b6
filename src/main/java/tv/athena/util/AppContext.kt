package tv.athena.util

import android.content.Context

/**
 * Holds the application context and the debuggable flag for the athena utilities. The app sets
 * both at start-up.
 */
object AppContext {

    @JvmField
    var debuggable: Boolean = false

    val isDebuggable: Boolean
        get() = debuggable

    /** The app's package name and the name of this process, set by init or the setters. */
    @JvmField
    var sPackageName: String = ""

    @JvmField
    var sProcessName: String = ""

    @JvmField
    var isMainProcess: Boolean = false

    private var appContext: Context? = null

    @JvmStatic
    fun init(context: Context) {
        appContext = context.applicationContext ?: context
    }

    @JvmStatic
    fun getContext(): Context = appContext!!

    fun context(context: Context) = init(context)

    fun packageName(name: String) {
        sPackageName = name
    }

    fun processName(name: String) {
        sProcessName = name
    }

    fun debuggable(value: Boolean) {
        debuggable = value
    }

    fun mainProcess(value: Boolean) {
        isMainProcess = value
    }
}
