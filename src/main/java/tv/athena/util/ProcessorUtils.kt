package tv.athena.util

import android.app.ActivityManager
import android.content.Context
import android.os.Process

/**
 * The name of the process this runs in.
 */
object ProcessorUtils {

    /** The process name; "" when it cannot be found. */
    val myProcessName: String
        get() {
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.P) {
                return android.app.Application.getProcessName() ?: ""
            }
            val am = AppContext.getContext().getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager
            return am?.runningAppProcesses?.firstOrNull { it.pid == Process.myPid() }?.processName ?: ""
        }
}
