// Stand-in for JVerification (cn.jiguang.verifysdk, carrier one-tap login), which no registry serves: only what this project calls. No carrier login page exists here.
package cn.jiguang.verifysdk.login;

import android.util.Log;

public final class LoginTracker {
    private static volatile boolean active;

    private LoginTracker() {
    }

    public static void start() {
        active = true;
    }

    public static void setActive(boolean isActive) {
        active = isActive;
    }

    public static void log(int step, String msg) {
        if (active) {
            Log.d("LoginTracker", step + " " + msg);
        }
    }
}
