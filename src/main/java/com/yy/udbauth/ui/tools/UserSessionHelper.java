package com.yy.udbauth.ui.tools;

/** When the signed-in account last changed (registered, logged in), in milliseconds. */
public class UserSessionHelper {
    private static volatile long sLastUpdate;

    public static void update() {
        sLastUpdate = System.currentTimeMillis();
    }

    public static long getLastUpdate() {
        return sLastUpdate;
    }
}
