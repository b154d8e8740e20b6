// Stand-in for JVerification (cn.jiguang.verifysdk, carrier one-tap login), which no registry serves: only what this project calls. No carrier login page exists here.
package cn.jiguang.verifysdk.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * Entry of the carrier one-tap login. There is no carrier SDK here: init reports failure, the
 * login is never available, and a login attempt reports failure.
 */
public final class JVerificationInterface {
    /** Code of every failed call here. */
    public static final int CODE_UNAVAILABLE = -1;

    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static volatile boolean debugMode;
    private static volatile JVerifyUIConfig portraitConfig;
    private static volatile JVerifyUIConfig landscapeConfig;

    private JVerificationInterface() {
    }

    public static void setDebugMode(boolean debug) {
        debugMode = debug;
    }

    public static void init(Context context, int timeout, final RequestCallback<String> callback) {
        if (callback != null) {
            MAIN.post(() -> callback.onResult(CODE_UNAVAILABLE, "carrier login not available"));
        }
    }

    public static boolean isInitSuccess() {
        return false;
    }

    public static boolean checkVerifyEnable(Context context) {
        return false;
    }

    public static void preLogin(Context context, int timeout, final PreLoginListener listener) {
        if (listener != null) {
            MAIN.post(() -> listener.onResult(CODE_UNAVAILABLE, "carrier login not available"));
        }
    }

    public static void loginAuth(Context context, LoginSettings settings, final VerifyListener listener) {
        if (listener != null) {
            MAIN.post(() -> listener.onResult(CODE_UNAVAILABLE, null, null));
        }
    }

    public static void setCustomUIWithConfig(JVerifyUIConfig portrait, JVerifyUIConfig landscape) {
        portraitConfig = portrait;
        landscapeConfig = landscape;
    }

    public static void dismissLoginAuthActivity() {
    }
}
