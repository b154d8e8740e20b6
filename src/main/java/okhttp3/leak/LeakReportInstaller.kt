/*
 * In debuggable builds only, copies the reflective handles held by the current AndroidPlatform
 * into a new SslLeakReporter and writes that reporter into a static field of Platform. readField
 * supplies each private value, and any failure is logged with Platform left unchanged, because the
 * write is the last step.
 */
package okhttp3.leak

import com.yy.mobile.config.BasicConfig
import com.yy.mobile.util.log.MLog
import java.lang.reflect.Method

object LeakReportInstaller {
    fun install() {
        val config =
            BasicConfig.getInstance();
        // Non-debuggable builds return before any reflection is attempted.
        if (!config.isDebuggable) {
            return
        }
        val platform = Platform.get();
        if (platform is AndroidPlatform) {
            try {
                // readField returns null for a missing field, so this non-null cast throws and the
                // catch below handles it.
                val sslParametersClass = readField(platform, "sslParametersClass") as Class<*>
                val sslSocketClass = readField(platform, "sslSocketClass") as Class<*>
                val setUseSessionTickets = readField(platform, "setUseSessionTickets") as Method
                val setHostname = readField(platform, "setHostname") as Method
                val getAlpnSelectedProtocol = readField(platform, "getAlpnSelectedProtocol") as Method
                val setAlpnProtocols = readField(platform, "setAlpnProtocols") as Method
                val reporter = SslLeakReporter(sslParametersClass, sslSocketClass, setUseSessionTickets, setHostname, getAlpnSelectedProtocol, setAlpnProtocols);
                // Passing null to set works only for a static field, and isAccessible allows a
                // private one to be written.
                val field = Platform::class.java.getDeclaredField("a");
                field.isAccessible = true;
                field.set(null, reporter)
            }
            catch (e: Exception) {
                MLog.error("LeakReport", "init err", e)
            }
        }
    };

    /**
     * Returns null when the field is absent or unreadable, and getDeclaredField does not see
     * inherited fields.
     */
    fun readField(obj: Any, fieldName: String): Any? {
        try {
            val declaredField = obj.javaClass.getDeclaredField(fieldName);
            declaredField.isAccessible = true
            return declaredField.get(obj)
        }
        catch (e: Exception) {
        }
        return null
    }
}
