package app.sdk;

import com.bratevik.outlet.IProtoMgr;
import com.yy.mobile.YYHandlerMgr;

/**
 * The app's access to the signal SDK: the handler manager its modules report to, and the end of
 * the SDK session when the app terminates.
 */
public class SdkInitializer {

    /** The one YYHandlerMgr; the cores add their handlers to it and register it as a watcher. */
    public static YYHandlerMgr getHandlerMgr() {
        return YYHandlerMgr.instance();
    }

    /** Ends the SDK's session (its native side and modules); the next init starts a new one. */
    public static void refreshSession() {
        IProtoMgr.instance().deInit();
    }
}
