/*
 * Subclasses AndroidPlatform with the same reflective handles, so it acts as that platform while
 * also forwarding every closeable leak report to a feedback sampler.
 */
package okhttp3.leak

import com.yy.mobile.util.SuggestUtil
import java.lang.reflect.Method

class SslLeakReporter constructor(sslParametersClass: Class<*>?,
                                  sslSocketClass: Class<*>?,
                                  setUseSessionTickets: Method?,
                                  setHostname: Method?,
                                  getAlpnSelectedProtocol: Method?,
                                  setAlpnProtocols: Method?) : AndroidPlatform(sslParametersClass, sslSocketClass,
                                                                                setUseSessionTickets, setHostname,
                                                                                getAlpnSelectedProtocol, setAlpnProtocols) {

    /**
     * Keeps the base logging first, then passes the message and stack trace joined by a space to
     * randomSampleFeedBack with a fixed 1.0 argument.
     */
    override fun logCloseableLeak(message: String, stackTrace: Any) {
        super.logCloseableLeak(message, stackTrace)
        SuggestUtil.instance().randomSampleFeedBack("$message $stackTrace", "okhttp使用泄露", 1.0)
    }
}
