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

    private var appContext: Context? = null

    @JvmStatic
    fun init(context: Context) {
        appContext = context.applicationContext ?: context
    }

    @JvmStatic
    fun getContext(): Context = appContext!!
}
