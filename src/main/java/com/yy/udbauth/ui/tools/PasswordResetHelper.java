package com.yy.udbauth.ui.tools;

/** When the password was last reset from the account screens, in milliseconds. */
public class PasswordResetHelper {
    private static volatile long sLastReset;

    public static void onPasswordReset() {
        sLastReset = System.currentTimeMillis();
    }

    public static long getLastReset() {
        return sLastReset;
    }
}
