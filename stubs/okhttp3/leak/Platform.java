// Stand-in for OkHttp's internal Platform as the app's repackaged OkHttp had it beside okhttp3.leak
// (the served okhttp 3.14.9 keeps it package-private in okhttp3.internal.platform): only the
// members LeakReportInstaller and SslLeakReporter use. The current platform sits in the static
// field "a", which LeakReportInstaller replaces by reflection.
package okhttp3.leak;

import android.util.Log;

public class Platform {
    private static Platform a = new Platform();

    public static Platform get() {
        return a;
    }

    /** Reports a response body or connection that was not closed; stackTrace is where it was made. */
    public void logCloseableLeak(String message, Object stackTrace) {
        if (stackTrace == null) {
            message += " To see where this was allocated, set the OkHttpClient logger level to FINE";
        }
        Log.w("OkHttp", message, stackTrace instanceof Throwable ? (Throwable) stackTrace : null);
    }
}
