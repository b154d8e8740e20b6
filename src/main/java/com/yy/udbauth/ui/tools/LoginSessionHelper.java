package com.yy.udbauth.ui.tools;

/** Whether a login session was opened by the account screens in this process. */
public class LoginSessionHelper {
    private static volatile boolean sSaved;

    public static void saveSession() {
        sSaved = true;
    }

    public static boolean hasSession() {
        return sSaved;
    }
}
