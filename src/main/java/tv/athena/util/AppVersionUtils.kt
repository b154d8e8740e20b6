package tv.athena.util

import android.content.Context

/**
 * The app's version as published.
 */
object AppVersionUtils {

    /** The version name; "" when it cannot be read. */
    @JvmStatic
    fun getVersionName(context: Context): String = try {
        context.packageManager.getPackageInfo(context.packageName, 0).versionName ?: ""
    } catch (e: Exception) {
        ""
    }
}
