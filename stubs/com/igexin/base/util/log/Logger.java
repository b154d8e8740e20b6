// Stand-in for the Getui push SDK (com.igexin), which no registry serves: only what this project calls.
package com.igexin.base.util.log;

public final class Logger {
    private Logger() {
    }

    public static void log(String message) {
        android.util.Log.d("Getui", message);
    }
}
