package tv.athena.util

import android.content.Context
import android.net.ConnectivityManager

/**
 * The network type: 0 none, 1 wifi, 2 mobile, 3 any other.
 */
object NetworkUtils {

    @JvmStatic
    fun getNetworkType(context: Context): Int {
        val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
        val info = cm?.activeNetworkInfo
        return when {
            info == null || !info.isConnected -> 0
            info.type == ConnectivityManager.TYPE_WIFI -> 1
            info.type == ConnectivityManager.TYPE_MOBILE -> 2
            else -> 3
        }
    }
}
